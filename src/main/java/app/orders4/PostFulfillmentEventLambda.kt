/*
 * Posts a FulfillmentEvent pairing the stored string with the order's tracking number; a null
 * order throws NullPointerException.
 */
package app.orders4

import orderevents.FulfillmentEvent
import orderevents.OrderDetails

class PostFulfillmentEventLambda(private val value: String) : (OrderDetails) -> Unit {
    override operator fun invoke(p1: OrderDetails) {
        OrdersModel.post(FulfillmentEvent(value, p1.order!!.trackingNumber))
    }
}
