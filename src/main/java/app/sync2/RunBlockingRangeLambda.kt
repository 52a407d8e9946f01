/*
 * A blocking two-argument adapter over RangeLoadCoroutine. It casts both arguments to Number,
 * truncates them to Int, and waits for the review page from settings.
 */
package app.sync2

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import reviews.ReviewSyncPage

internal object RunBlockingRangeLambda : Function2<Any?, Any?, ReviewSyncPage> {
    override fun invoke(p0: Any?, p1: Any?): ReviewSyncPage {
        val from = p0 as Number; val to = p1 as Number
        return runBlocking(EmptyCoroutineContext) { RangeLoadCoroutine(from.toInt(), to.toInt()).run() }
    }
}
