package app.coroutine

import app.core2.CallExecutor
import app.product.model.ProductDetails
import app.zaldenix.ProductPriceCall

/**
 * Removes a specific image from a product on the backend, then returns the
 * refreshed product with its images.
 */
internal class DeleteProductImageTask(
    private val storage: ProductRepository,
    private val productId: Long,
    private val imageId: Long,
) : () -> ProductDetails {

    override fun invoke(): ProductDetails {
        val api = storage.remoteApi

        // The placeholders are filled with productId and imageId, in that order.
        api.logger.log(
            productId, imageId, "deleteProductMediaImage(productId = {}, imageId = {})"
        )
        // The refreshed product is only loaded after this call returns.
        CallExecutor.execute(ProductPriceCall(api, productId, imageId))

        return storage.getProductWithImages(productId)
    }
}
