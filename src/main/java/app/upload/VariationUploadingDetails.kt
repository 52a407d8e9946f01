/*
 * Product and variation ids with the variation's image upload record, which may be null.
 */
package app.upload

data class VariationUploadingDetails(
	val productId: Long,
	val variationId: Long,
	val image: VariationUploadingImage?
)
