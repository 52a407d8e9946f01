/*
 * Event carrying a category id, the thrown failure and the attempted products update.
 */
package categoryevents

import categorymodels.CategoryProductsUpdate

data class CategoryUpdateError(val categoryId: Long, val error: Throwable, val data: CategoryProductsUpdate)
