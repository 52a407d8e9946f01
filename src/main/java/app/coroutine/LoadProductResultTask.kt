package app.coroutine

import app.coroutine.ProductRepository.ProductResult
import app.layout.NotificationEmailFactory

/**
 * Processes the locally stored product with [productId], then tries to add its
 * variation images and to reload the product.
 *
 * Returns an error result when the product is missing or cannot be processed;
 * otherwise the result tells whether the variation images were added and the
 * product was reloaded.
 */
internal class LoadProductResultTask(
    private val fetchOriginalProduct: () -> Unit,
    private val storage: ProductRepository,
    private val productId: Long,
) : () -> ProductResult {

    /**
     * The steps are ordered: load, create, add variation images, reload. Only a missing product or
     * a createProduct failure ends the task early.
     */
    override fun invoke(): ProductResult {
        // This runs before the lookup, so the lookup sees whatever it stored.
        fetchOriginalProduct()
        val product = storage.localStore.findProductById(productId)
            ?: return ProductResult.ProductError(IllegalStateException(NotificationEmailFactory.message(productId, "Product with id ", " not found")))

        val freshProduct = try {
            storage.createProduct(product)
        } catch (e: Throwable) {
            return ProductResult.ProductError(e)
        }

        // An exception here counts as false, the same as a reported failure.
        val variationsResult = runCatching {
            storage.addVariationImages(product.reviews, freshProduct)
        }.getOrNull() ?: false

        val productWithImages = runCatching {
            storage.getProduct(freshProduct.productId)
        }.getOrNull()

        // A variation failure is reported before a failed reload. It falls back to freshProduct
        // when the reload also failed.
        return when {
            !variationsResult ->
                ProductResult.VariationError(productWithImages ?: freshProduct)
            productWithImages == null -> ProductResult.SyncError(freshProduct)
            else -> ProductResult.Success(productWithImages)
        }
    }
}
