package app.variation.images

import app.combinations.VariationDetails
import app.variations.VariationListRequest
import app.core2.CallExecutor

/**
 * A task that executes a [VariationListRequest] for a specific product and variation
 * and then loads the variation details from the variation repository.
 */
class VariationImageFromNetworkTask(
    private val variationRepository: VariationImageRepository,
    private val productId: Long,
    private val variationId: Long,
) :  () -> VariationDetails {

    override operator fun invoke(): VariationDetails {
        // The list request runs before the reload, so the returned details follow it. The reload
        // may throw IOException.
        CallExecutor.execute(VariationListRequest(variationRepository.eventBus, productId, variationId))

        val variation = variationRepository.loadVariationImage(productId, variationId)
        return variation
    }
}
