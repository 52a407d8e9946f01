package app.product.model

/**
 * coverVideoId is a String here, unlike the Long video id in upload responses.
 */
data class SetProductVideoCoverApiResponse(val productId: Long, val coverVideoId: String, val status: SetCoverStatus) {
    /** The video's id, under the name the video screen reads it by. */
    val videoId: String get() = coverVideoId
}
