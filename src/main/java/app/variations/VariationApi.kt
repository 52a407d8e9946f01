/*
 * Declares Retrofit endpoints for one product variation, addressed by product and combination id:
 * removing its image, updating its fields from a request body, and deleting it. Each method
 * returns a Call that does nothing until the caller executes it.
 */
package app.variations

import com.ecwid.android.data.common.network.DeleteResponse
import com.ecwid.android.data.common.network.ImageDeletionResponse
import com.ecwid.android.data.common.network.UpdateResponse
import com.ecwid.android.data.variations.api.network.objects.VariationUpdateBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.PUT
import retrofit2.http.Path

interface VariationApi {

    @DELETE("api/v3/{storeId}/products/{productId}/combinations/{combinationId}/image")
    fun deleteImage(
        @Path("productId") productId: Long,
        @Path("combinationId") productVariationId: Long
    ): Call<ImageDeletionResponse>

    @PUT("api/v3/{storeId}/products/{productId}/combinations/{combinationId}")
    fun updateCombination(
        @Path("productId") productId: Long,
        @Path("combinationId") productVariationId: Long,
        @Body updatedFields: VariationUpdateBody
    ): Call<UpdateResponse>

    @DELETE("api/v3/{storeId}/products/{productId}/combinations/{combinationId}")
    fun deleteCombination(
        @Path("productId") productId: Long,
        @Path("combinationId") productVariationId: Long
    ): Call<DeleteResponse>
}
