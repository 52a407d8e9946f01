/*
 * Returns, when invoked, the unsent call for one page of categories at the given offset and limit.
 */
package categories3

import com.ecwid.android.data.categories.api.network.objects.CategoriesResponse
import retrofit2.Call

class ListCategoriesAction(
    private val provider: CategoryRemoteDataSource,
    private val offset: Int,
    private val limit: Int
) : () -> Call<CategoriesResponse> {

    override fun invoke(): Call<CategoriesResponse> {
        // Both flags are fixed to true, so hidden_categories and productIds are requested on every
        // page.
        return provider.categoriesApi.listCategories(
            offset,
            limit,
            true,
            true,
        )
    }
}
