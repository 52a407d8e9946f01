package app.orders4

import orderevents.OrderDetails
import orderevents.DrameVelUpdated

object ResultPostLambda : (OrderDetails) -> Unit {
    override fun invoke(res: OrderDetails) {
        // The details are stored before DrameVelUpdated is posted.
        OrdersModel.setOrderDetails2(res)
        OrdersModel.post2(
            DrameVelUpdated(res)
        )
    }
}
