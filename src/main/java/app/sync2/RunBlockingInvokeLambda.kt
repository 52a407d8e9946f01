/*
 * Blocks while loading the stored total-count page from settings. Both arguments must be Numbers;
 * they are converted to Int but otherwise ignored.
 */
package app.sync2

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import reviews.TotalCountSyncPage

object RunBlockingInvokeLambda : Function2<Any?, Any?, TotalCountSyncPage> {
    override fun invoke(p0: Any?, p1: Any?): TotalCountSyncPage {
        (p0 as Number).toInt(); (p1 as Number).toInt()
        val result = runBlocking(EmptyCoroutineContext) { SyncService.settings.loadTotalCount() }
        return result as TotalCountSyncPage
    }
}
