package app.upload

/**
 * images is mutable, and a copy of this object shares that same list.
 */
data class ProductUploadingDetails(
	val productId: Long,
	val images: ArrayList<ProductUploadingImage>
)
