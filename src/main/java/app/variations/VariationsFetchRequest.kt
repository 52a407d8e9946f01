/*
 * Deferred request that, when invoked, builds a Call that uploads the cached file as the image of
 * the given product combination.
 */
package app.variations

import app.core2.RetrofitHolder
import com.ecwid.android.data.common.network.ImageUploadingResponse
import retrofit2.Call
import app.files.CachedFile

class VariationsFetchRequest(
    variationRepository: VariationRepository,
    private val productId: Long,
    private val combinationId: Long,
    private val requestBody: CachedFile
) : () -> Call<ImageUploadingResponse> {
    override fun invoke(): Call<ImageUploadingResponse> =
        RetrofitHolder.retrofit!!.create(VariationImageApi::class.java)
            .uploadImage(productId, combinationId, requestBody)
}
