/*
 * Returns, when invoked, the unsent call that fetches one category by id. Because productIds is
 * always true, every request asks for that data.
 */
package categories3

import com.ecwid.android.data.categories.api.network.objects.CategoriesResponse
import retrofit2.Call

class GetCategoryAction(
    private val provider: CategoryRemoteDataSource,
    private val categoryId: Long
) : () -> Call<CategoriesResponse.Category> {

    override fun invoke(): Call<CategoriesResponse.Category> {
        return provider.categoriesApi.getCategory(
            categoryId = categoryId,
            productIds = true
        )
    }
}
