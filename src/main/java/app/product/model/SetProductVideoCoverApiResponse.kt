package app.product.model

/**
 * videoId is a String here, unlike the Long video id in upload responses.
 */
data class SetProductVideoCoverApiResponse(val productId: Long, val videoId: String, val status: SetCoverStatus)
