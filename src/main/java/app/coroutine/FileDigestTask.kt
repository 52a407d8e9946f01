/*
 * Registers a file as a product image upload, passes the new upload id to the callback, then
 * returns it. FileSizeTask does the same with the action's last flag false.
 */
package app.coroutine

import app.product.sync.ProductIdLambda
import app.uploadimages.AddProductImageAction
import java.io.File

internal class FileDigestTask(
    private val repository: ProductRepository,
    private val timestamp: Long,
    private val file: File,
    private val callback: ProductIdLambda,
) : () -> Long {
    override fun invoke(): Long {
        val uploadId = repository.imageStore.nextUploadId(
            AddProductImageAction(repository.imageStore, file, timestamp, true)
        )
        callback(uploadId)
        return uploadId
    }
}
