package app.product.model

/**
 * uploadedVideoId is nullable, so check status before relying on it.
 */
data class AddProductVideoApiResponse(val productId: Long, val uploadedVideoId: Long?, val status: AddVideoStatus)
