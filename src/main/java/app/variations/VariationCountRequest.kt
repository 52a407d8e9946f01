/*
 * Deferred request that, when invoked, builds a Call that deletes the given product combination
 * through the API from VariationRepository.variationApi.
 */
package app.variations

import com.ecwid.android.data.common.network.DeleteResponse
import retrofit2.Call

class VariationCountRequest(
    private val variationRepository: VariationRepository,
    private val productId: Long,
    private val combinationId: Long
) : () -> Call<DeleteResponse> {
    override fun invoke(): Call<DeleteResponse>  =
        VariationRepository.variationApi(variationRepository).deleteCombination(productId, combinationId)
}
