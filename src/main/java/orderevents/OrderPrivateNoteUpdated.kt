package orderevents

/**
 * Event that's fired when order private notes are updated
 */
internal data class OrderPrivateNoteUpdated(val orderDetails: OrderDetails)
