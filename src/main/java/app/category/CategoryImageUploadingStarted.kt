package app.category

/**
 * An image upload for category [categoryId] has started.
 */
data class CategoryImageUploadingStarted(val categoryId: Long)
