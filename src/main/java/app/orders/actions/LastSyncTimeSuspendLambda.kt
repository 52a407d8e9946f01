/*
 * A suspending function of a CoroutineScope that returns the order store's size().
 */
package app.orders.actions

import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class LastSyncTimeSuspendLambda(
    private val repository: OrdersRepository
) : suspend (CoroutineScope) -> Long {

    override suspend fun invoke(scope: CoroutineScope): Long {
        // The continuation resumes inside the block itself, so the caller never parks and size()
        // is read on the calling coroutine's thread.
        return suspendCancellableCoroutine { continuation ->
            continuation.resume(repository.orderStore.size())
        }
    }
}
