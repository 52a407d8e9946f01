/*
 * Wraps category creation as a function object. Invoking it copies name, names, parentId,
 * description, descriptions and enabled from the CategoryRequest into a CreateCategoryBody, and
 * returns the unsent POST call from the provider's categoriesApi.
 */
package categories3

import com.ecwid.android.data.categories.api.network.objects.CreateCategoryBody
import com.ecwid.android.data.categories.api.network.objects.CreateCategoryResponse
import categorymodels.CategoryRequest
import retrofit2.Call

class CreateCategoryAction(
    private val provider: CategoryRemoteDataSource, private val request: CategoryRequest
) : () -> Call<CreateCategoryResponse> {

    override fun invoke(): Call<CreateCategoryResponse> {
        return provider.categoriesApi.createCategory(
            CreateCategoryBody(
                name = request.name,
                names = request.names,
                parentId = request.parentId,
                description = request.description,
                descriptions = request.descriptions,
                enabled = request.enabled
            )
        )
    }
}
