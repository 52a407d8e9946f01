package app.product.model

/**
 * deletedVideoId may be null, and isSuccessful carries the outcome on its own.
 */
data class DeleteProductVideoApiResponse(val productId: Long, val deletedVideoId: String?, val isSuccessful: Boolean)
