/*
 * Event data pairing a category id with the error its image upload failed with.
 */
package app.category

data class CategoryImageUploadingError(val categoryId: Long, val error: Throwable)
