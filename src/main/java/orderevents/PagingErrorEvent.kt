package orderevents

/**
 * Event that's fired when updating the private note of order [orderId] has failed.
 */
data class PagingErrorEvent(val orderId: String?, val throwable: Throwable)
