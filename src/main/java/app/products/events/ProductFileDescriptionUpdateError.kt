/*
 * Holds a failed file description change: product, file, requested text and cause.
 */
package app.products.events

data class ProductFileDescriptionUpdateError(val productId: Long, val fileId: Long, val description: String, val error: Throwable)
