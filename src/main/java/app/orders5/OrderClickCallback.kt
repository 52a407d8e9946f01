package app.orders5

import com.ecwid.android.data.orders.objects.Order

/** Told which order row of the selection list was tapped. */
fun interface OrderClickCallback {
    fun invoke(order: Order)
}
