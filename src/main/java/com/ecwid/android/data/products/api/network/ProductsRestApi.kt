/*
 * Declares the Retrofit endpoints for a store's products: paged loading of products updated or
 * deleted in a date range, single-product reads, field and inventory updates, cover and gallery
 * images, attached files, creation and deletion. Each method blocks on the calling thread until
 * the response is converted into its return type. Every request carries the store id in the path
 * and the access token as a query parameter. Several update methods PUT to the same product URL
 * and differ only in body type. The interface is internal to its module.
 */
package com.ecwid.android.data.products.api.network

import com.ecwid.android.data.common.network.DeletedIdsResponse
import com.ecwid.android.data.common.network.FileUploadingResponse
import com.ecwid.android.data.common.network.ImageDeletionResponse
import com.ecwid.android.data.common.network.ImageUploadingResponse
import com.ecwid.android.data.common.network.UpdateResponse
import com.ecwid.android.data.products.api.network.objects.CreateProductBody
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
import dates.DateValue as DateParam
import retrofit.mime.TypedFile as ImageFile
import retrofit.http.Body
import retrofit.http.DELETE
import retrofit.http.GET
import retrofit.http.POST
import retrofit.http.PUT
import retrofit.http.Path
import retrofit.http.Query

internal interface ProductsRestApi {

    /**
     * Pages with offset and limit. For example, offset 200 with size 50 asks for the 201st through
     * 250th items. Kotlin callers that omit sortOrder send NAME_ASC, because the default is filled
     * in before the proxy is invoked.
     */
    @GET("/api/v3/{storeId}/products")
    fun loadUpdatedInRange(@Path("storeId") storeId: String,
                           @Query("token") token: String,
                           @Query("updatedFrom") updatedFrom: DateParam,
                           @Query("updatedTo") updatedTo: DateParam,
                           @Query("offset") offset: Int,
                           @Query("limit") size: Int,
                           @Query("sortBy") sortOrder: String = "NAME_ASC"): ProductsResponse

    /**
     * The date range is sent here as from_date and to_date rather than updatedFrom and updatedTo.
     * The reply is DeletedIdsResponse, not the string-id variant used for orders.
     */
    @GET("/api/v3/{storeId}/products/deleted")
    fun loadDeletedIdsInRange(@Path("storeId") storeId: String,
                              @Query("token") token: String,
                              @Query("from_date") updatedFrom: DateParam,
                              @Query("to_date") updatedTo: DateParam,
                              @Query("offset") offset: Int,
                              @Query("limit") size: Int): DeletedIdsResponse

    @GET("/api/v3/{storeId}/products/{productId}")
    fun loadProduct(@Path("storeId") storeId: String,
                    @Query("token") token: String,
                    @Path("productId") productId: Long): ProductsResponse.ProductResponse

    /**
     * updateProductUpc, updateProductCompareToPrice, updateProductCategories and updateProduct all
     * PUT to this same URL. Retrofit builds identical requests for them apart from the serialized
     * body.
     */
    @PUT("/api/v3/{storeId}/products/{productId}")
    fun updateProductUpc(@Path("storeId") storeId: String,
                         @Query("token") token: String,
                         @Path("productId") productId: Long,
                         @Body productCategories: UpdateProductUpcBody): UpdateResponse

    @PUT("/api/v3/{storeId}/products/{productId}")
    fun updateProductCompareToPrice(@Path("storeId") storeId: String,
                                    @Query("token") token: String,
                                    @Path("productId") productId: Long,
                                    @Body compareToPrice: UpdateProductCompareToPrice): UpdateResponse

    @PUT("/api/v3/{storeId}/products/{productId}")
    fun updateProductCategories(@Path("storeId") storeId: String,
                                @Query("token") token: String,
                                @Path("productId") productId: Long,
                                @Body productCategories: UpdateProductCategoriesBody): UpdateResponse

    /**
     * Targets one attached file of the product, with both productId and fileId sent as Long path
     * values.
     */
    @PUT("/api/v3/{storeId}/products/{productId}/files/{fileId}")
    fun updateProductFileDescription(@Path("storeId") storeId: String,
                                     @Query("token") token: String,
                                     @Path("productId") productId: Long,
                                     @Path("fileId") fileId: Long,
                                     @Body productFileDescription: UpdateProductFileDescriptionBody): UpdateResponse

    @PUT("/api/v3/{storeId}/products/{productId}")
    fun updateProduct(@Path("storeId") storeId: String,
                      @Query("token") token: String,
                      @Path("productId") productId: Long,
                      @Body updatedFields: UpdateProductBody): UpdateResponse

    /**
     * Goes to the inventory sub-path rather than to the product itself, and sends the
     * UpdateProductQuantityBody as the request body.
     */
    @PUT("/api/v3/{storeId}/products/{productId}/inventory")
    fun updateProductQuantity(@Path("storeId") storeId: String,
                              @Query("token") token: String,
                              @Path("productId") productId: Long,
                              @Body quantityShift: UpdateProductQuantityBody): UpdateResponse

    /**
     * Removes the cover image at the image sub-path. Gallery images are removed separately by
     * deleteProductMediaImage, which takes an image id.
     */
    @DELETE("/api/v3/{storeId}/products/{productId}/image")
    fun deleteProductCoverImage(@Path("storeId") storeId: String,
                                @Query("token") token: String,
                                @Path("productId") productId: Long): ImageDeletionResponse

    /**
     * Sends the TypedFile as the raw request body, so its MIME type becomes the content type. The
     * upload is not multipart-encoded.
     */
    @POST("/api/v3/{storeId}/products/{productId}/image")
    fun setProductImage(@Path("storeId") storeId: String,
                        @Query("token") token: String,
                        @Path("productId") productId: Long,
                        @Body imageFile: ImageFile): ImageUploadingResponse

    /**
     * Two overloads share this path. This one sends no body and names the image by an externalUrl
     * query parameter; the next one uploads the file bytes as the body.
     */
    @POST("/api/v3/{storeId}/products/{productId}/gallery")
    fun addProductGalleryImage(@Path("storeId") storeId: String,
                               @Query("token") token: String,
                               @Path("productId") productId: Long,
                               @Query("externalUrl") imageUrl: String): ImageUploadingResponse

    /**
     * File-upload overload of the gallery call, which Kotlin selects by the ImageFile argument
     * type.
     */
    @POST("/api/v3/{storeId}/products/{productId}/gallery")
    fun addProductGalleryImage(@Path("storeId") storeId: String,
                               @Query("token") token: String,
                               @Path("productId") productId: Long,
                               @Body imageFile: ImageFile): ImageUploadingResponse

    @DELETE("/api/v3/{storeId}/products/{productId}/gallery/{imageId}")
    fun deleteProductMediaImage(@Path("storeId") storeId: String,
                                @Query("token") token: String,
                                @Path("productId") productId: Long,
                                @Path("imageId") imageId: Long): ImageDeletionResponse

    /**
     * Deletes the whole product, whereas the image and file deletions address sub-paths of the
     * same URL.
     */
    @DELETE("/api/v3/{storeId}/products/{productId}")
    fun deleteProduct(@Path("storeId") storeId: String,
                      @Query("token") token: String,
                      @Path("productId") productId: Long): ProductDeleteResponse

    @DELETE("/api/v3/{storeId}/products/{productId}/files/{fileId}")
    fun deleteProductFile(@Path("storeId") storeId: String,
                          @Query("token") token: String,
                          @Path("productId") productId: Long,
                          @Path("fileId") fileId: Long): ProductFileDeleteResponse

    /**
     * Posts to the collection URL without a product id, unlike every other write in this
     * interface.
     */
    @POST("/api/v3/{storeId}/products")
    fun createProduct(@Path("storeId") storeId: String,
                      @Query("token") token: String,
                      @Body createProductBody: CreateProductBody): ProductCreateResponse

    /**
     * Parameters come in a different order here, with productId before token. Retrofit binds each
     * one by its annotation, so only Kotlin callers must follow this order. The file name travels
     * as a query parameter and the bytes go as the raw body.
     */
    @POST("/api/v3/{storeId}/products/{productId}/files")
    fun uploadProductFile(@Path("storeId") storeId: String,
                          @Path("productId") productId: Long,
                          @Query("token") token: String,
                          @Query("fileName") fileName: String,
                          @Body file: ImageFile): FileUploadingResponse
}
