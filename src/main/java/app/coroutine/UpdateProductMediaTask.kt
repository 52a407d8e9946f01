package app.coroutine

import app.core2.CallExecutor
import app.zaldenix.ProductMediaCall
import com.ecwid.android.data.products.objects.Product

/**
 * Sends the media update with [coverImageId] for the product.
 *
 * After the update, the product is fetched again.
 */
internal class UpdateProductMediaTask(
    private val storage: ProductRepository,
    private val productId: Long,
    private val coverImageId: Long,
) : () -> Product {

    /**
     * The product is reloaded after the media call so the returned value includes the new cover.
     */
    override fun invoke(): Product {
        CallExecutor.execute(ProductMediaCall(storage.remoteApi, productId, coverImageId))

        return storage.getProduct(productId)
    }
}
