/*
 * Holds a file description change: product ID, file ID and new text.
 */
package app.products.events

data class ProductFileDescriptionUpdated(val productId: Long, val fileId: Long, val description: String)
