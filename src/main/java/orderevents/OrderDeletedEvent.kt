package orderevents

/**
 * Event that's fired when order [orderId] has been deleted.
 */
data class OrderDeletedEvent(val orderId: String)
