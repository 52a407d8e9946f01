package app.variation.images

import app.combinations.VariationDetails

/**
 * A task that builds the [VariationDetails] from the product cached in the provided
 * [VariationImageRepository].
 */
class VariationImageFromProductTask(
    private val variationRepository: VariationImageRepository,
    private val productId: Long,
    private val variationId: Long,
) : () -> VariationDetails {

    /**
     * Makes no network call. A product missing from the cache gives details with a null product
     * and a null variation.
     */
    override operator fun invoke(): VariationDetails {
        val product = variationRepository.productCache.findProductById(productId)
        return variationRepository.buildVariationImage(productId, variationId, product)
    }
}
