/*
 * Adapts the blocking uploadCategoryImage call to a no-argument function returning CategoryResult,
 * and passes the upload id to the stored LongValueHandler.
 */
package app.categories

import app.orders.callbacks.LongValueHandler
import categorymodels.CategoryResult
import java.io.File

class CategoryUploadLambda(
    private val repository: CategoryRepository, private val categoryId: Long,
    private val file: File, private val callback: LongValueHandler
) : () -> CategoryResult {
    override fun invoke(): CategoryResult {
        return CategoryRepository.uploadCategoryImage(repository, categoryId, file, callback)
    }
}
