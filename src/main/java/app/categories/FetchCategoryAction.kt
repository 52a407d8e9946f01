/*
 * Deletes a category's image on the server, refetches the category, and stores it locally. It then
 * returns the category together with whatever image the upload cache still holds for that id.
 */
package app.categories

import app.core2.CallExecutor
import categorymodels.CategoryResult
import categories3.DeleteCategoryImageAction
import categories3.GetCategoryAction
import com.ecwid.android.data.categories.api.network.objects.CategoryNetworkMapper

class FetchCategoryAction(
    private val repository: CategoryRepository,
    private val categoryId: Long
) : () -> CategoryResult {

    override fun invoke(): CategoryResult {
        CallExecutor.execute(
            DeleteCategoryImageAction(repository.remote, categoryId)
        )

        // The category is refetched rather than edited locally, so the stored copy reflects the
        // server after the delete.
        val category = repository.remote
            .let {
                CallExecutor.execute(
                    GetCategoryAction(it, categoryId)
                )
            }
            .run(CategoryNetworkMapper::toCategory)

        repository.localStore.insertOrReplaceAll5(listOf(category), null)
        val imageDetails = repository.fileCache.getCategoryImage(categoryId)
        return CategoryResult(categoryId, category, imageDetails.image)
    }

}
