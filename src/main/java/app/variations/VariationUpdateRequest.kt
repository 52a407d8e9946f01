/*
 * Deferred request that, when invoked, builds a Call that sends requestBody as the update for the
 * given product combination. Nothing reaches the network until that Call is executed.
 */
package app.variations

import com.ecwid.android.data.common.network.UpdateResponse
import com.ecwid.android.data.variations.api.network.objects.VariationUpdateBody
import retrofit2.Call

class VariationUpdateRequest(
    private val variationRepository: VariationRepository,
    private val productId: Long,
    private val combinationId: Long,
    private val requestBody: VariationUpdateBody
) : () -> Call<UpdateResponse> {
    override fun invoke(): Call<UpdateResponse>  =
        VariationRepository.variationApi(variationRepository).updateCombination(productId, combinationId, requestBody)
}
