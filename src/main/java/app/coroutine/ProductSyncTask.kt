/*
 * Blocking task that runs the file upload and its follow-up through withImageCleanup, then reloads
 * the product with images from the network; failures from either stage propagate.
 */
package app.coroutine

import app.product.model.ProductDetails
import app.product.sync.ProductIdLambda2 as UploadCallback
import java.io.File

class ProductSyncTask(
    private val repository: ProductRepository,
    private val targetProductId: Long,
    private val file: File,
    private val callback: UploadCallback
) : () -> ProductDetails {
    override fun invoke(): ProductDetails = repository.run {
        withImageCleanup(
            FileSizeTask(this, targetProductId, file, callback),
            StoreTimestampTask(this, targetProductId, file)
        )
        getProductWithImages(targetProductId)
    }
}
