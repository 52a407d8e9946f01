/*
 * Takes incoming order details and stores them in OrdersModel, then posts an
 * OrderTrackingNumberUpdated event built only from the four constructor values, not from the
 * details.
 */
package app.orders4

import orderevents.OrderDetails
import orderevents.OrderTrackingNumberUpdated

class OrderEventPoster(
    private val name: String,
    private val title: String,
    private val enabled: Boolean,
    private val message: String
) : (OrderDetails) -> Unit {
    override fun invoke(details: OrderDetails) {
        OrdersModel.setOrderDetails2(details)
        OrdersModel.post2(
            OrderTrackingNumberUpdated(
                name, title, enabled, message
            )
        )
    }
}
