/*
 * Declares Retrofit endpoints that send media to a product. Images and video content go up as a
 * raw OkHttp RequestBody, new video entries go up as an AddProductVideoBody, and downloadable
 * files are also uploaded here. As in ProductApi, each method returns a Call that is not sent
 * until executed or enqueued.
 */
package app.zaldenix

import com.ecwid.android.data.common.network.FileUploadingResponse
import com.ecwid.android.data.common.network.ImageUploadingResponse
import com.ecwid.android.data.common.network.ProductVideoUploadingResponse
import com.ecwid.android.data.common.network.UpdateResponse
import com.ecwid.android.data.products.api.network.objects.AddProductVideoBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ProductMediaApi {

    /**
     * The body is sent exactly as given, so the caller sets the content type when building the
     * RequestBody.
     */
    @POST("api/v3/{storeId}/products/{productId}/image")
    fun uploadProductImage(@Path("productId") productId: Long, @Body imageFile: RequestBody): Call<ImageUploadingResponse>

    @POST("api/v3/{storeId}/products/{productId}/gallery")
    fun uploadGalleryImage(@Path("productId") productId: Long, @Body imageFile: RequestBody): Call<ImageUploadingResponse>

    @PUT("api/v3/{storeId}/products/{productId}/video")
    fun updateProductVideo(@Path("productId") productId: Long, @Body imageFile: RequestBody): Call<UpdateResponse>

    @PUT("api/v3/{storeId}/products/{productId}/gallery/video/{productVideoId}")
    fun updateGalleryVideo(
        @Path("productId") productId: Long,
        @Path("productVideoId") productVideoId: String,
        @Body imageFile: RequestBody,
    ): Call<UpdateResponse>

    /**
     * Posts an AddProductVideoBody instead of raw bytes, unlike the two video PUT methods.
     */
    @POST("api/v3/{storeId}/products/{productId}/video")
    fun addProductVideo(
        @Path("productId") productId: Long,
        @Body data: AddProductVideoBody,
    ): Call<ProductVideoUploadingResponse>

    @POST("api/v3/{storeId}/products/{productId}/gallery/video")
    fun addGalleryVideo(
        @Path("productId") productId: Long,
        @Body data: AddProductVideoBody,
    ): Call<ProductVideoUploadingResponse>

    /**
     * The file name goes in a query parameter while the body holds the file content.
     */
    @POST("api/v3/{storeId}/products/{productId}/files")
    fun uploadProductFile(@Path("productId") productId: Long, @Query("fileName") fileName: String, @Body body: RequestBody): Call<FileUploadingResponse>
}
