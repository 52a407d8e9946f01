package alleno.ui

import com.ecwid.android.data.orders.objects.Order

/** Holds the callback that [OrderCallbackLambda] hands the order to; null while none is set. */
interface OrderCallbackHolder {
    val callback: ((Order) -> Unit)?
}
