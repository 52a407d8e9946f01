/*
 * Declares the Retrofit endpoints that change a single product combination: uploading its image,
 * updating its fields and deleting its image. Each call picks the combination by store, product
 * and combination id in the URL path and sends the access token as a query parameter. Each method
 * returns its response type directly and takes no callback, so Retrofit runs it synchronously on
 * the calling thread, which must not be Android's main thread.
 */
package com.ecwid.android.data.variations.api.network

import com.ecwid.android.data.common.network.ImageDeletionResponse
import com.ecwid.android.data.common.network.ImageUploadingResponse
import com.ecwid.android.data.common.network.UpdateResponse
import com.ecwid.android.data.variations.api.network.objects.VariationUpdateBody
import retrofit.mime.TypedFile as ImageFile
import retrofit.http.Body
import retrofit.http.DELETE
import retrofit.http.POST
import retrofit.http.PUT
import retrofit.http.Path
import retrofit.http.Query

interface VariationsRestApi {

    /**
     * The typed file is sent as the raw request body, with the file's own MIME type.
     */
    @POST("/api/v3/{storeId}/products/{productId}/combinations/{combinationId}/image")
    fun setCombinationImage(
        @Path("storeId") storeId: String,
        @Query("token") token: String,
        @Path("productId") productId: Long,
        @Path("combinationId") combinationId: Long,
        @Body imageFile: ImageFile
    ): ImageUploadingResponse

    /**
     * The same path as the image calls but without the image suffix, so the PUT targets the
     * combination record itself.
     */
    @PUT("/api/v3/{storeId}/products/{productId}/combinations/{combinationId}")
    fun updateCombination(
        @Path("storeId") storeId: String,
        @Query("token") token: String,
        @Path("productId") productId: Long,
        @Path("combinationId") combinationId: Long,
        @Body updatedFields: VariationUpdateBody
    ): UpdateResponse

    @DELETE("/api/v3/{storeId}/products/{productId}/combinations/{combinationId}/image")
    fun deleteCombinationImage(
        @Path("storeId") storeId: String,
        @Query("token") token: String,
        @Path("productId") productId: Long,
        @Path("combinationId") combinationId: Long
    ): ImageDeletionResponse
}
