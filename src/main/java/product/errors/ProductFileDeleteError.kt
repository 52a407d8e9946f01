/*
 * Records a failed file deletion: product id, file id and thrown error.
 */
package product.errors

data class ProductFileDeleteError(
    val productId: Long,
    val fileId: Long,
    val error: Throwable
)
