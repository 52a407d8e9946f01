/*
 * Returns, when invoked, the unsent call that uploads a cached file as a category's image.
 */
package categories3

import com.ecwid.android.data.common.network.ImageUploadingResponse
import app.files.CachedFile
import app.core2.RetrofitHolder
import retrofit2.Call

class UploadCategoryImageAction(
    private val provider: CategoryRemoteDataSource,
    private val categoryId: Long,
    private val imageFile: CachedFile,
) : () -> Call<ImageUploadingResponse> {

    override fun invoke(): Call<ImageUploadingResponse> {
        // Creates a CategoryImageApi from the shared RetrofitHolder on every invoke. The !! throws
        // NullPointerException if that Retrofit instance is null.
        val categoryImageApi = RetrofitHolder.retrofit!!.create(CategoryImageApi::class.java)

        return categoryImageApi.uploadCategoryImage(
            categoryId = categoryId,
            imageFile = imageFile
        )
    }
}
