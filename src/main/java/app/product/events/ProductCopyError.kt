package app.product.events

/**
 * Aimed at notifying of the error copying product
 *
 * [productId] - previously existed product id
 * [error] - error corresponding to the failed operation
 */
data class ProductCopyError(val productId: Long, val error: Throwable)
