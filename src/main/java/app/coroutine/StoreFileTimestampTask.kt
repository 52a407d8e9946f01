/*
 * Callback that takes a Long, passes FileUploader.cachedFile(file, value) with the timestamp to a
 * ProductCategoriesCall, and executes it through CallExecutor. The call's result is discarded.
 */
package app.coroutine

import app.core2.CallExecutor
import app.progress.emitter.FileUploader
import app.zaldenix.ProductCategoriesCall
import java.io.File

internal class StoreFileTimestampTask(
    private val repository: ProductRepository,
    private val timestamp: Long,
    private val file: File,
) : (Long) -> Unit {
    override fun invoke(it: Long) {
        CallExecutor.execute(
            ProductCategoriesCall(
                repository.remoteApi, timestamp, FileUploader.cachedFile(file, it)
            )
        )
    }
}
