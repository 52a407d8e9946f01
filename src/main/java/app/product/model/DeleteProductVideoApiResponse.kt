package app.product.model

/**
 * videoId may be null, and isDeleted carries the outcome on its own.
 */
data class DeleteProductVideoApiResponse(val productId: Long, val videoId: String?, val isDeleted: Boolean) {
    /** Whether the video was deleted, under the name the video screen reads it by. */
    val status: Boolean get() = isDeleted
}
