package orderevents

/**
 * Event that's fired when the tracking number of order [orderId] has been loaded; a null id stands for a new order.
 */
data class FulfillmentEvent(val orderId: String?, val trackingNumber: String?)
