/*
 * Pairs a category id with its image upload record, which may be null.
 */
package app.upload

data class CategoryUploadingDetails(
	val categoryId: Long,
	val image: CategoryUploadingImage?
)
