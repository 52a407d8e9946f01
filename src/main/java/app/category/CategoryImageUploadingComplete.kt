package app.category

import bi.CategoryResult

/**
 * A completed upload may still carry no category details.
 */
data class CategoryImageUploadingComplete(val categoryId: Long, val categoryDetails: CategoryResult?)
