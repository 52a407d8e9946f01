package app.coroutine

import imageuploads.ProductImageRegistry
import app.upload.ProductUploadingImage

/**
 * Marks the uploaded image's id in the image registry and returns it.
 */
internal class ProductIdFetchTask(
    private val upload: ProductUploadingImage,
    private val storage: ProductRepository,
) : () -> Long {

    /**
     * The id is marked used before it is returned.
     */
    override fun invoke(): Long {
        val id = upload.uploadId
        ProductImageRegistry.markPending(id)
        return id
    }
}
