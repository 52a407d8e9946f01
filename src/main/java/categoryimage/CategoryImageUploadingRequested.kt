package categoryimage

/**
 * An upload of an image for category [categoryId] was asked for; [value] is the id that the upload reported.
 */
data class CategoryImageUploadingRequested(val categoryId: Long, val value: Long)
