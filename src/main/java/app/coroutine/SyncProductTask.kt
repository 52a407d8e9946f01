package app.coroutine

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
        // A cover image goes to the product's image, any other to its gallery.
        val cleanupCallback = if (productUpload.isCoverImage) {
            StoreFileTimestampTask(storage, productUpload.productId, productUpload.imageFile)
        } else {
            StoreTimestampTask(storage, productUpload.productId, productUpload.imageFile)
        }
        storage.withImageCleanup(uploadId, cleanupCallback)

        // Loads by the upload's own productId.
        return storage.getProductWithImages(productUpload.productId)
    }
}
