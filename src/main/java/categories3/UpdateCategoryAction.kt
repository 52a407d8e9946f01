/*
 * Binds a category id to a prepared UpdateCategoryBody. Invoking it returns the unsent PUT call
 * from the provider's categoriesApi, and the same body is reused on every invocation.
 */
package categories3

import com.ecwid.android.data.categories.api.network.objects.CategoryUpdateResponse
import com.ecwid.android.data.categories.api.network.objects.UpdateCategoryBody
import retrofit2.Call

class UpdateCategoryAction(
    private val provider: CategoryRemoteDataSource,
    private val categoryId: Long,
    private val updatedFields: UpdateCategoryBody,
) : () -> Call<CategoryUpdateResponse> {

    override fun invoke(): Call<CategoryUpdateResponse> {
        return provider.categoriesApi.updateCategory(
            categoryId = categoryId,
            updatedFields = updatedFields
        )
    }
}
