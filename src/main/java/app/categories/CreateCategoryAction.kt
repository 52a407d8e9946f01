/*
 * Creates a category on the server, fetches it by the returned id, and stores the mapped result
 * locally before returning it.
 */
package app.categories

import app.core2.CallExecutor
import categorymodels.CategoryRequest
import categories3.GetCategoryAction
import com.ecwid.android.data.categories.api.network.objects.CategoryNetworkMapper
import com.ecwid.android.data.categories.api.network.objects.CreateCategoryResponse
import com.ecwid.android.data.categories.objects.Category

class CreateCategoryAction(
    private val repository: CategoryRepository,
    private val request: CategoryRequest
) : () -> Category {

    override fun invoke(): Category {
        // The name is fully qualified because this class shares its simple name.
        val createAction: CreateCategoryResponse = repository.remote.let {
            CallExecutor.execute(
                categories3.CreateCategoryAction(
                    it, request
                )
            )
        }
        val newCategoryId = createAction.id

        // Only the id of the create response is used; the full category comes from this second
        // request.
        val category = repository.remote.let {
            CallExecutor.execute(
                GetCategoryAction(it, newCategoryId)
            )
        }.run(CategoryNetworkMapper::toCategory)

        // If either request fails, it throws before the local store is touched.
        repository.localStore.insertOrReplaceAll5(listOf(category), null)
        return category
    }

}
