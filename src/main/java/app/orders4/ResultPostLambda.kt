/*
 * Shared single instance that stores order details, then posts an OrderPrivateNoteUpdated event
 * that carries those same details.
 */
package app.orders4

import orderevents.OrderDetails
import orderevents.OrderPrivateNoteUpdated

object ResultPostLambda : (OrderDetails) -> Unit {
    override fun invoke(res: OrderDetails) {
        OrdersModel.setOrderDetails2(res)
        OrdersModel.post2(
            OrderPrivateNoteUpdated(res)
        )
    }
}
