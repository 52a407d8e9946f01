package orderevents

/**
 * Event that's fired when the private note of order [orderId] has been loaded.
 */
data class PaymentStatusEvent(val orderId: String?, val note: String?)
