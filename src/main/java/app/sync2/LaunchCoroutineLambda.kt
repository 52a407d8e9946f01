/*
 * Blocks the calling thread until LoadCategoriesCoroutine has saved the given TotalCountSyncPage
 * into settings.
 */
package app.sync2

import kotlinx.coroutines.runBlocking
import reviews.TotalCountSyncPage

object LaunchCoroutineLambda : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        val source = p0 as TotalCountSyncPage
        runBlocking { LoadCategoriesCoroutine(source).run() }
    }
}
