/*
 * Builds a result purely from local data, the stored category plus the cached image for the same
 * id, with no network call.
 */
package app.categories

import categorymodels.CategoryResult

class LoadCategoryAction(
    private val repository: CategoryRepository,
    private val categoryId: Long
) : () -> CategoryResult {
    override fun invoke(): CategoryResult {
        val category = repository.localStore.getCategory(categoryId)
        val imageDetails = repository.fileCache.getCategoryImage(categoryId)
        return CategoryResult(categoryId, category, imageDetails.image)
    }
}
