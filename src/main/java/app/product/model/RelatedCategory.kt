package app.product.model

/**
 * categoryId and productCount may be null even when enabled is true.
 */
data class RelatedCategory(val enabled: Boolean, val categoryId: Long?, val productCount: Long?)
