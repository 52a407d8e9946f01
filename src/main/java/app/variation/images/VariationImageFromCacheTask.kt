package app.variation.images

import app.combinations.VariationDetails
import app.variations.VariationCountRequest
import app.core2.CallExecutor

/**
 * A task that executes a [VariationCountRequest] and then loads the variation details
 * from the repository.
 */
class VariationImageFromCacheTask(
    private val variationRepository: VariationImageRepository,
    private val productId: Long,
    private val variationId: Long,
) : () -> VariationDetails {

    /**
     * The count request is executed first, so the load below reads state after it. The load
     * fetches the product and may throw IOException.
     */
    override operator fun invoke(): VariationDetails {
        CallExecutor.execute(
            VariationCountRequest(
                variationRepository.eventBus,
                productId,
                variationId,
            )
        )

        val variation = variationRepository.loadVariationImage(productId, variationId)
        return variation
    }
}
