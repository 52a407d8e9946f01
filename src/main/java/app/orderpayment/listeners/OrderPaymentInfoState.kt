/*
 * Immutable screen state for the payment info presenter, replaced through copy. Every field has a
 * default, so an empty state can be built.
 */
package app.orderpayment.listeners

import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.ui.order.MapCoordinates

data class OrderPaymentInfoState(
    val orderId: String? = null,
    val order: Order? = null,
    val billingAddressLocation: MapCoordinates? = null,
    val refundButtonAvailable: Boolean = false,
    val waitingForRefund: Boolean = false,
)
