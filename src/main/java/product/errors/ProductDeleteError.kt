/*
 * Pairs a failed product deletion's id with the thrown error.
 */
package product.errors

data class ProductDeleteError(
    val productId: Long,
    val error: Throwable
)
