/*
 * Declares the Retrofit endpoints for products in the store API: fetching, listing and searching
 * products, deleting products and their images, videos and files, updating fields, stock and
 * categories, and creating products and variations. Each method only builds a Retrofit Call, and
 * nothing is sent until the caller executes or enqueues it. The response is parsed into the
 * declared response type. The interface is internal, so only code in this module can use it.
 */
package app.zaldenix

import com.ecwid.android.data.common.network.DeletedIdsResponse
import com.ecwid.android.data.common.network.ImageDeletionResponse
import com.ecwid.android.data.common.network.ImageUploadingResponse
import com.ecwid.android.data.common.network.UpdateResponse
import com.ecwid.android.data.common.network.VideoDeletionResponse
import com.ecwid.android.data.products.api.network.objects.CreateProductBody
import com.ecwid.android.data.products.api.network.objects.CreateVariationBody
import com.ecwid.android.data.products.api.network.objects.ProductCreateResponse
import com.ecwid.android.data.products.api.network.objects.ProductDeleteResponse
import com.ecwid.android.data.products.api.network.objects.ProductFileDeleteResponse
import com.ecwid.android.data.products.api.network.objects.ProductsResponse
import com.ecwid.android.data.products.api.network.objects.UpdateProductBody
import com.ecwid.android.data.products.api.network.objects.UpdateProductCategoriesBody
import com.ecwid.android.data.products.api.network.objects.UpdateProductCompareToPrice
import com.ecwid.android.data.products.api.network.objects.UpdateProductFileDescriptionBody
import com.ecwid.android.data.products.api.network.objects.UpdateProductQuantityBody
import com.ecwid.android.data.products.api.network.objects.UpdateProductUpcBody
import com.ecwid.android.data.products.api.network.objects.VariationCreateResponse
import dates.DateValue
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ProductApi {

    /**
     * Fetches one product by id into the nested single-product response type.
     */
    @GET("api/v3/{storeId}/products/{productId}")
    fun getProduct(
        @Path("productId") productId: Long,
    ): Call<ProductsResponse.ProductResponse>

    @DELETE("api/v3/{storeId}/products/{productId}")
    fun deleteProduct(
        @Path("productId") productId: Long,
    ): Call<ProductDeleteResponse>

    /**
     * Deletes one gallery image, found by both the product id and the image id.
     */
    @DELETE("api/v3/{storeId}/products/{productId}/gallery/{imageId}")
    fun deleteGalleryImage(
        @Path("productId") productId: Long,
        @Path("imageId") imageId: Long,
    ): Call<ImageDeletionResponse>

    @DELETE("api/v3/{storeId}/products/{productId}/image")
    fun deleteProductImage(
        @Path("productId") productId: Long,
    ): Call<ImageDeletionResponse>

    /**
     * Sets the main image from a URL the server fetches. The URL goes in the externalUrl query
     * parameter, not in an uploaded body.
     */
    @POST("api/v3/{storeId}/products/{productId}/image")
    fun uploadProductImageByUrl(
        @Path("productId") productId: Long,
        @Query("externalUrl") imageUrl: String,
    ): Call<ImageUploadingResponse>

    /**
     * This is the same URL-based upload as uploadProductImageByUrl, but it posts to the gallery
     * path instead of the image path.
     */
    @POST("api/v3/{storeId}/products/{productId}/gallery")
    fun uploadGalleryImageByUrl(
        @Path("productId") productId: Long,
        @Query("externalUrl") imageUrl: String,
    ): Call<ImageUploadingResponse>

    @DELETE("api/v3/{storeId}/products/{productId}/video")
    fun deleteProductVideo(
        @Path("productId") productId: Long,
    ): Call<VideoDeletionResponse>

    /**
     * The gallery video id is a String here, unlike the numeric ids for images and files.
     */
    @DELETE("api/v3/{storeId}/products/{productId}/gallery/video/{productVideoId}")
    fun deleteGalleryVideo(
        @Path("productId") productId: Long,
        @Path("productVideoId") productVideoId: String,
    ): Call<VideoDeletionResponse>

    /**
     * Pages through the ids of deleted products, and the Kotlin parameter size is sent as limit.
     * Retrofit drops a query parameter whose value is null, so a null updatedFrom sends no
     * from_date at all.
     */
    @GET("api/v3/{storeId}/products/deleted")
    fun listDeletedProductIds(
        @Query("from_date") updatedFrom: DateValue?,
        @Query("to_date") updatedTo: DateValue?,
        @Query("offset") offset: Int,
        @Query("limit") size: Int,
    ): Call<DeletedIdsResponse>

    /**
     * Lists products in a date range using the query names updatedFrom and updatedTo, not the
     * from_date and to_date of the deleted list. sortOrder is passed to sortBy unchanged.
     */
    @GET("api/v3/{storeId}/products")
    fun listProducts(
        @Query("updatedFrom") updatedFrom: DateValue?,
        @Query("updatedTo") updatedTo: DateValue?,
        @Query("offset") offset: Int,
        @Query("limit") size: Int,
        @Query("sortBy") sortOrder: String,
    ): Call<ProductsResponse>

    /**
     * Uses the same products path as listProducts but adds a keyword. A null searchText leaves
     * keyword out of the query.
     */
    @GET("api/v3/{storeId}/products")
    fun searchProducts(
        @Query("keyword") searchText: String?,
        @Query("offset") offset: Int,
        @Query("limit") size: Int,
        @Query("sortBy") sortOrder: String,
    ): Call<ProductsResponse>

    @DELETE("api/v3/{storeId}/products/{productId}/files/{fileId}")
    fun deleteProductFile(
        @Path("productId") productId: Long,
        @Path("fileId") fileId: Long,
    ): Call<ProductFileDeleteResponse>

    /**
     * Sends a new description for one attached file, found by product id and file id.
     */
    @PUT("api/v3/{storeId}/products/{productId}/files/{fileId}")
    fun updateProductFile(
        @Path("productId") productId: Long,
        @Path("fileId") fileId: Long,
        @Body productFileDescription: UpdateProductFileDescriptionBody,
    ): Call<UpdateResponse>

    /**
     * Sends the quantity body to the inventory path rather than to the product itself.
     */
    @PUT("api/v3/{storeId}/products/{productId}/inventory")
    fun updateProductQuantity(
        @Path("productId") productId: Long,
        @Body quantityShift: UpdateProductQuantityBody,
    ): Call<UpdateResponse>

    /**
     * updateProductUpc, updateProductFields, updateProductCompareToPrice and
     * updateProductCategories all PUT to the same product path. They differ only in body type, so
     * what the request changes depends entirely on the serialized body.
     */
    @PUT("api/v3/{storeId}/products/{productId}")
    fun updateProductUpc(
        @Path("productId") productId: Long,
        @Body productCategories: UpdateProductUpcBody,
    ): Call<UpdateResponse>

    @PUT("api/v3/{storeId}/products/{productId}")
    fun updateProductFields(
        @Path("productId") productId: Long,
        @Body updatedFields: UpdateProductBody,
    ): Call<UpdateResponse>

    @PUT("api/v3/{storeId}/products/{productId}")
    fun updateProductCompareToPrice(
        @Path("productId") productId: Long,
        @Body compareToPrice: UpdateProductCompareToPrice,
    ): Call<UpdateResponse>

    /**
     * Posts a new product with no product id in the path; the response type carries the result of
     * creating it.
     */
    @POST("api/v3/{storeId}/products")
    fun createProduct(
        @Body createProductBody: CreateProductBody,
    ): Call<ProductCreateResponse>

    /**
     * Creates a variation under an existing product, which is found by productId.
     */
    @POST("api/v3/{storeId}/products/{productId}/combinations")
    fun createVariation(
        @Path("productId") productId: Long,
        @Body createProductBody: CreateVariationBody,
    ): Call<VariationCreateResponse>

    @PUT("api/v3/{storeId}/products/{productId}")
    fun updateProductCategories(
        @Path("productId") productId: Long,
        @Body productCategories: UpdateProductCategoriesBody,
    ): Call<UpdateResponse>

    /**
     * Sets a variation's image from a URL the server fetches, found by product id and variation
     * id.
     */
    @POST("api/v3/{storeId}/products/{productId}/combinations/{variationId}/image")
    fun uploadCombinationImageByUrl(
        @Path("productId") productId: Long,
        @Path("variationId") variationId: Long,
        @Query("externalUrl") imageUrl: String,
    ): Call<ImageUploadingResponse>
}
