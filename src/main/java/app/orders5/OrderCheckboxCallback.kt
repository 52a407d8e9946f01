package app.orders5

import com.ecwid.android.data.orders.objects.Order

/** Told which order's checkbox in the selection list was tapped. */
fun interface OrderCheckboxCallback {
    fun invoke(order: Order)
}
