/*
 * Runs a GetProductDetailsCall for productId through CallExecutor, then returns the repository's
 * product with images for the same id.
 */
package app.coroutine

import app.core2.CallExecutor
import app.product.model.ProductDetails
import app.zaldenix.GetProductDetailsCall

internal class DeleteProductTask(
    private val storage: ProductRepository,
    private val productId: Long,
) : () -> ProductDetails {

    override fun invoke(): ProductDetails {
        val api = storage.remoteApi
        CallExecutor.execute(GetProductDetailsCall(api, productId))

        return storage.getProductWithImages(productId)
    }
}
