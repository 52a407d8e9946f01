package syncresults

/**
 * Event posted when the product being viewed becomes [productId].
 */
data class SelectedProductChangedEvent(val productId: Long)
