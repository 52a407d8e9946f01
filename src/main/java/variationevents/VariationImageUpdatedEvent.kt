package variationevents

/** The image of the variation [variationId] of product [productId] changed (it was deleted from the image screen). */
data class VariationImageUpdatedEvent(val productId: Long, val variationId: Long)
