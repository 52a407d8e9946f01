package app.orders.actions

import app.orders4.PaymentSuccessHandler
import orderevents.OrderDetails

/** Forwards a completion payload to a captured callback. */
class CallbackForwarder(
    private val callback: PaymentSuccessHandler,
) : (OrderDetails) -> Unit {
    override fun invoke(details: OrderDetails) {
        // Passes the details through unchanged to the captured handler.
        callback.invoke(details)
    }
}
