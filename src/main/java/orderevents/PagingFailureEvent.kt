package orderevents

/**
 * Event that's fired when updating the tracking number of order [orderId] has failed.
 */
data class PagingFailureEvent(val orderId: String?, val throwable: Throwable)
