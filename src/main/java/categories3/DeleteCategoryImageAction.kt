/*
 * Holds a category id and, when invoked, returns the unsent DELETE call aimed at that category's
 * image path rather than at the category itself.
 */
package categories3

import com.ecwid.android.data.categories.api.network.objects.DeleteCategoryImageResponse
import retrofit2.Call

@Suppress("MemberVisibilityCanBePrivate")
class DeleteCategoryImageAction(
    private val provider: CategoryRemoteDataSource, private val categoryId: Long
) : () -> Call<DeleteCategoryImageResponse> {

    override fun invoke(): Call<DeleteCategoryImageResponse> {
        return provider.categoriesApi.deleteCategoryImage(categoryId)
    }
}
