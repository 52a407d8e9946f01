package orderevents

/**
 * Event that's fired when the details of order [orderId] were requested and there are none to show.
 */
data class OrderDetailsRequestEvent(val orderId: String)
