package app.coroutine

import app.product.model.ProductDetails
import app.product.sync.ProductIdLambda
import java.io.File

/**
 * Uploads [file] for a product with its cleanup step and then returns the
 * refreshed product with its images.
 */
internal class UploadProductFileTask(
    private val storage: ProductRepository,
    private val productId: Long,
    private val file: File,
    private val uploadUrlLambda: ProductIdLambda,
) : () -> ProductDetails {

    /**
     * The digest task is built here but not run here.
     */
    override fun invoke(): ProductDetails {
        val task = FileDigestTask(storage, productId, file, uploadUrlLambda)

        // It runs through withImageCleanup, paired with a timestamp task for the same product and
        // file.
        storage.withImageCleanup(task, StoreFileTimestampTask(storage, productId, file))
        return storage.getProductWithImages(productId)
    }
}
