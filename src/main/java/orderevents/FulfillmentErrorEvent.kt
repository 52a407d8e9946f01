package orderevents

/**
 * Event that's fired when updating the fulfillment status of order [orderId] has failed.
 */
data class FulfillmentErrorEvent(val orderId: String, val throwable: Throwable)
