package app.coroutine

import app.callbacks.ImageCleanupLambda
import app.product.model.ProductDetails
import app.upload.ProductUploadingImage

/**
 * Records the uploaded image with the cleanup callback, then returns the
 * product with its images.
 */
internal class SyncProductTask(
    private val productUpload: ProductUploadingImage,
    private val storage: ProductRepository,
) : () -> ProductDetails {

    /**
     * The id task is passed uninvoked; withImageCleanup decides when it runs, together with the
     * cleanup callback.
     */
    override fun invoke(): ProductDetails {
        val uploadId = ProductIdFetchTask(productUpload, storage)
        val cleanupCallback = ImageCleanupLambda(1, storage, productUpload)
        storage.withImageCleanup(uploadId, cleanupCallback)

        // Loads by the upload's own productId.
        return storage.getProductWithImages(productUpload.productId)
    }
}
