/*
 * Completion step after data is cleared. It drops cached clients, resets the network holder and
 * repositories, then reports success to the wrapped callback.
 */
package app.account

import app.core2.RetrofitHolder
import di.RepositoryFeature

class ClearDataCallback(
    private val callback: (Result<Unit>) -> Unit,
) : (Unit) -> Unit {
    /**
     * The Unit input is ignored, and the result is always a success.
     */
    override fun invoke(unit: Unit) {
        val storeInfo = RetrofitHolder.clientRegistry
        // The registry itself is the lock, so the cache is not cleared while other code holding
        // that monitor uses it.
        synchronized(storeInfo) {
            storeInfo.clientCache.clear()
        }
        RetrofitHolder.reset()
        RepositoryFeature.holder.get().reset()
        callback(Result.success(Unit))
    }
}
