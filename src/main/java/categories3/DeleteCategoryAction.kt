/*
 * Captures a category id so that invoking the object later returns an unsent DELETE call for that
 * category from the provider's categoriesApi.
 */
package categories3

import com.ecwid.android.data.categories.api.network.objects.DeleteCategoryResponse
import retrofit2.Call

@Suppress("MemberVisibilityCanBePrivate")
class DeleteCategoryAction(
    private val provider: CategoryRemoteDataSource, private val categoryId: Long
) : () -> Call<DeleteCategoryResponse> {

    override fun invoke(): Call<DeleteCategoryResponse> {
        return provider.categoriesApi.deleteCategory(categoryId)
    }
}
