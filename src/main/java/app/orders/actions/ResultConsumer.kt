/*
 * Forwards each OrderDetails it receives to the event poster; Function1 here equals (OrderDetails)
 * -> Unit.
 */
package app.orders.actions

import app.orders4.OrderEventPosterB
import orderevents.OrderDetails

internal class ResultConsumer(
    private val poster: OrderEventPosterB,
) : Function1<OrderDetails, Unit> {
    override fun invoke(p1: OrderDetails) {
        poster.invoke(p1)
    }
}
