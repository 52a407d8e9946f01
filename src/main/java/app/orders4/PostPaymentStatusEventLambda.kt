package app.orders4

import orderevents.OrderDetails
import orderevents.PaymentStatusEvent

class PostPaymentStatusEventLambda(@JvmField val value: String) : (OrderDetails?) -> Unit {
    /**
     * ords and ords.order must not be null, or the !! throws NullPointerException.
     */
    override operator fun invoke(ords: OrderDetails?): Unit = OrdersModel.post(PaymentStatusEvent(value, ords!!.order!!.privateAdminNotes))
}
