/*
 * Deferred request that, when invoked, builds a Call that removes the given combination's image
 * through the API from VariationRepository.variationApi.
 */
package app.variations

import com.ecwid.android.data.common.network.ImageDeletionResponse
import retrofit2.Call

class VariationListRequest(
    private val variationRepository: VariationRepository,
    private val productId: Long,
    private val combinationId: Long
) : () -> Call<ImageDeletionResponse> {
    override fun invoke(): Call<ImageDeletionResponse>  =
        VariationRepository.variationApi(variationRepository).deleteImage(productId, combinationId)
}
