/*
 * Posts an OrderErrorEvent for the order and error, then resets listsInitialized to false.
 */
package app.orders4

import orderevents.OrderErrorEvent

class PostErrorEventLambda(@JvmField val orderId: String) : (Throwable) -> Unit {
    override operator fun invoke(p1: Throwable) {
        OrdersModel.post(OrderErrorEvent(orderId, p1))
        OrdersModel.listsInitialized.set(false)
    }
}
