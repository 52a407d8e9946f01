package orderevents

/**
 * Event that's fired when a order whose id is [selectedOrderId] is selected
 */
internal data class SelectedOrderChanged(val selectedOrderId: String)
