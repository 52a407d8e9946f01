/*
 * Bridges the suspending coupon page fetch to blocking callers; runBlocking holds the calling
 * thread until the page returns.
 */
package app.sync2

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

class ReviewsFetchBlock(private val request: SyncParams) {
    operator fun invoke(offset: Int, limit: Int) = runBlocking(EmptyCoroutineContext) {
        FetchReviewsSuspendLambda(request, offset, limit).invoke()
    }
}
