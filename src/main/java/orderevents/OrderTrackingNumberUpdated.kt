package orderevents

/**
 * Event that's fired when order tracking number has been updated
 */
data class OrderTrackingNumberUpdated(val source: String,
                                               val trackingNumber: String?,
                                               val isFromScanner: Boolean,
                                               val orderId: String?)
