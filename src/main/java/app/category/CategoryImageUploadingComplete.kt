/*
 * Event data carrying an uploaded category image's category id and optional resulting details.
 */
package app.category

import categorymodels.CategoryResult

data class CategoryImageUploadingComplete(val categoryId: Long, val categoryDetails: CategoryResult?)
