/*
 * Executes an UpdateProductUpcAction for the timestamp and key. It then returns
 * repository.getProduct for the same timestamp, so the read comes after the update.
 */
package app.coroutine

import app.core2.CallExecutor
import app.zaldenix.UpdateProductUpcAction

internal class SyncTimestampTask(
    private val repository: ProductRepository,
    private val timestamp: Long,
    private val key: String,
) : () -> Any? {
    override fun invoke(): Any? {
        CallExecutor.execute(UpdateProductUpcAction(repository.remoteApi, timestamp, key))
        return repository.getProduct(timestamp)
    }
}
