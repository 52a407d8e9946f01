package media

/** One video of a product's gallery, with the sizes of its cover image. */
data class ProductVideo(
    val id: String?,
    val videoCoverId: String?,
    val url: String?,
    val title: String?,
    val embedHtml: String?,
    val providerName: String?,
    val videoCover: ProductImage.ImageUrls = ProductImage.ImageUrls(),
)
