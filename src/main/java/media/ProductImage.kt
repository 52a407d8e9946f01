package media

/**
 * One image of a product's gallery. The gallery reorders its images: the first becomes the main one, and each
 * image's [position] is what is saved as its sort order.
 */
data class ProductImage(
    val id: String?,
    val type: String? = "IMAGE",
    var isMain: Boolean = false,
    val orderBy: Int = 0,
    val urls: ImageUrls = ImageUrls(),
    val fileName: String? = null,
    val visible: Boolean = true,
) {
    var position: Int = orderBy

    val sortOrder: Int
        get() = position

    /** The largest of the image's sizes. */
    val url: String?
        get() = urls.original ?: urls.large ?: urls.medium ?: urls.small ?: urls.thumbnail

    /** The image's URLs by size, from the largest. */
    data class ImageUrls(
        val original: String? = null,
        val large: String? = null,
        val medium: String? = null,
        val small: String? = null,
        val thumbnail: String? = null,
    )
}
