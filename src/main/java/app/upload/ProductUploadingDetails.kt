/*
 * A product id with a mutable list of image upload records, exposed to Java as a field.
 */
package app.upload

data class ProductUploadingDetails(
	val productId: Long,
	@JvmField val images: ArrayList<ProductUploadingImage>
)
