/*
 * Blocks the calling thread while SuspendDeleteCoroutine saves the given ReviewSyncPage; any other
 * argument type throws.
 */
package app.sync2

import kotlinx.coroutines.runBlocking
import reviews.ReviewSyncPage

object LaunchDeleteCoroutineLambda : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        val req = p0 as ReviewSyncPage
        runBlocking { SuspendDeleteCoroutine(req).run() }
    }
}
