package app.product.model

/**
 * uploadingVideoId is nullable, so check status before relying on it.
 */
data class AddProductVideoApiResponse(val productId: Long, val uploadingVideoId: Long?, val status: AddVideoStatus) {
    /** The new video's id, under the name the video screen reads it by. */
    val uploadedVideoId: Long? get() = uploadingVideoId
}
