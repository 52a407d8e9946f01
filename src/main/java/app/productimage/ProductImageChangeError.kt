/*
 * Carries a product id and the error from an image change.
 */
package app.productimage

data class ProductImageChangeError(
    val productId: Long,
    val error: Throwable,
)
