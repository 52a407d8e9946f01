package orderevents

/**
 * Event that's fired when loading the invoice of order [orderId] has failed.
 */
data class OrderErrorEvent(val orderId: String, val throwable: Throwable)
