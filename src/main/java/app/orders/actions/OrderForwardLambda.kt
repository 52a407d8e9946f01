/*
 * Passes each OrderDetails it receives straight on to a ResultPostLambda listener.
 */
package app.orders.actions

import app.orders4.ResultPostLambda
import orderevents.OrderDetails

class OrderForwardLambda(
    private val listener: ResultPostLambda
) : Function1<OrderDetails, Unit> {

    override fun invoke(result: OrderDetails) {
        listener(result)
    }
}
