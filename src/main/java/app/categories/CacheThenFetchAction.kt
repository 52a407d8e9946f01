/*
 * Replaces a pending category image upload: it drops the images cached under the old upload id,
 * then uploads the held file again.
 */
package app.categories

import app.orders.callbacks.CategoryIdEventLambda
import app.upload.CategoryUploadingImage
import categorymodels.CategoryResult

class CacheThenFetchAction(
    private val repository: CategoryRepository,
    private val fileId: Long, private val categoryId: Long,
    private val fileHolder: CategoryUploadingImage,
    private val source: CategoryIdEventLambda
): () -> CategoryResult {
    override fun invoke(): CategoryResult {
        repository.fileCache.deleteCategoryImages(fileId)
        val file = fileHolder.imageFile
        // The new upload id reaches source before any network work starts.
        return CategoryRepository.uploadCategoryImage(repository, categoryId, file) { source(it) }
    }
}
