/*
 * Follows the same steps as FileDigestTask but sets the action's last flag to false: it registers
 * the file as an image upload, hands the upload id to the callback, then returns it.
 */
package app.coroutine

import app.product.sync.ProductIdLambda2
import app.uploadimages.AddProductImageAction
import java.io.File

internal class FileSizeTask(
    private val repository: ProductRepository,
    private val timestamp: Long,
    private val file: File,
    private val callback: ProductIdLambda2,
) : () -> Long {
    override fun invoke(): Long {
        val uploadId = repository.imageStore.nextUploadId(
            AddProductImageAction(repository.imageStore, file, timestamp, false)
        )
        callback(uploadId)
        return uploadId
    }
}
