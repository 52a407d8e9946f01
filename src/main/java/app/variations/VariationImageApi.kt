/*
 * Declares the Retrofit endpoint that uploads an image for one product combination, sending the
 * request body as the POST body and returning a Call that has not run yet.
 */
package app.variations

import com.ecwid.android.data.common.network.ImageUploadingResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface VariationImageApi {
    @POST("api/v3/{storeId}/products/{productId}/combinations/{combinationId}/image")
    fun uploadImage(
        @Path("productId") productId: Long,
        @Path("combinationId") combinationId: Long,
        @Body imageFile: RequestBody
    ): Call<ImageUploadingResponse>
}
