/*
 * Drops the images cached under an upload id and returns the locally stored category, with no
 * image in the result.
 */
package app.categories

import categorymodels.CategoryResult

class DeleteAndLoadCategoryAction(
    private val repository: CategoryRepository,
    private val fileId: Long, private val categoryId: Long
) : () -> CategoryResult {

    override fun invoke(): CategoryResult {
        repository.fileCache.deleteCategoryImages(fileId)
        val category = repository.localStore.getCategory(categoryId)
        return CategoryResult(categoryId, category, null)
    }
}
