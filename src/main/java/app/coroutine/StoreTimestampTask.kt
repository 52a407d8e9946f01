/*
 * Same as StoreFileTimestampTask but sends a ProductFilterCall: the incoming Long and the file go
 * through FileUploader.cachedFile, and the result is discarded.
 */
package app.coroutine

import app.core2.CallExecutor
import app.progress.emitter.FileUploader
import app.zaldenix.ProductFilterCall
import java.io.File

internal class StoreTimestampTask(
    private val repository: ProductRepository,
    private val timestamp: Long,
    private val file: File,
) : (Long) -> Unit {
    override fun invoke(it: Long) {
        CallExecutor.execute(
            ProductFilterCall(
                repository.remoteApi, timestamp, FileUploader.cachedFile(file, it),
            )
        )
    }
}
