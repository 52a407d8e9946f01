/*
 * Posts a raw RequestBody to a category's image path, so Retrofit sends the upload bytes as given
 * instead of converting an object.
 */
package categories3

import com.ecwid.android.data.common.network.ImageUploadingResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface CategoryImageApi {

    @POST("api/v3/{storeId}/categories/{categoryId}/image")
    fun uploadCategoryImage(
        @Path("categoryId") categoryId: Long,
        @Body imageFile: RequestBody
    ): Call<ImageUploadingResponse>
}
