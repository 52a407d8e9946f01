/*
 * Holds a product video URL and whether it is the main video.
 */
package app.product.model

data class ProductVideoEditedData(
    val isMainVideo: Boolean,
    val productVideoUrl: String
)
