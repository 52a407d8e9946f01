package app.coroutine

import app.core2.CallExecutor
import app.product.model.ProductDetails
import app.zaldenix.UpdateProductQuantityAction
import com.ecwid.android.data.products.api.network.objects.UpdateProductQuantityBody
import kotlin.math.max

/**
 * Adjusts a product's stock quantity by a given delta and syncs the result with the backend.
 *
 * If the resulting quantity matches the current value, no API call is made.
 * After syncing, the full product with images is fetched to update local data.
 */
internal class UpdateProductQuantityTask(
    private val storage: ProductRepository,
    private val productId: Long,
    private val deltaQuantity: Int,
) : () -> ProductDetails {

    override fun invoke(): ProductDetails {
        val productStore = storage.localStore
        val currentProduct = productStore.findProductById(productId)

        // With no local product, the details are built from a fresh lookup result.
        if (currentProduct == null) {
            return storage.buildProductImages(productId, storage.localStore.findProductById(productId))
        }

        // The stock never goes below zero, so only the clamped change is sent
        val currentQuantity = currentProduct.quantity.toInt()
        // Example: quantity 3 with delta -5 gives max(-2, 0) - 3 = -3.
        val quantityChange = max(deltaQuantity + currentQuantity, 0) - currentQuantity
        // A zero change, such as stock 0 with a negative delta, becomes null and skips the call.
        val quantityDelta = quantityChange.takeIf { it != 0 }

        quantityDelta?.let {
            val api = storage.remoteApi
            CallExecutor.execute(UpdateProductQuantityAction(api, productId, UpdateProductQuantityBody(quantityDelta = it)))

            // The product is reloaded from the backend only when a change was sent.
            return storage.getProductWithImages(productId)
        }

        // With no change, the details are built from local data only.
        return storage.buildProductImages(productId, storage.localStore.findProductById(productId))
    }
}
