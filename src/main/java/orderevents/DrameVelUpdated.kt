package orderevents

/**
 * Event that's fired when order private notes are updated
 */
internal data class DrameVelUpdated(val orderDetails: OrderDetails)
