package app.coroutine

import imageuploads.ProductImageRegistry
import app.product.model.ProductDetails
import app.realm2.LegacyRealm
import app.uploadimages.DeleteProductImageAction

/**
 * Clears the stored images of [productId] and returns the details built for
 * the locally stored [variantId].
 */
internal class ProductFlagTask(
    private val storage: ProductRepository,
    private val productId: Long,
    private val variantId: Long,
) : () -> ProductDetails {

    /**
     * The registry entry is invalidated before the stored images are deleted.
     */
    override fun invoke(): ProductDetails {
        val imageStore = storage.imageStore
        ProductImageRegistry.release(productId)
        LegacyRealm.writeUserRealm(DeleteProductImageAction(imageStore, productId))

        // The lookup uses variantId, not productId. A null result is passed on unchanged.
        val variantProduct = storage.localStore.findProductById(variantId)
        return storage.buildProductImages(variantId, variantProduct)
    }
}
