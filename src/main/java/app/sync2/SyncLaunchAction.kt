/*
 * Publishes the request's remote date as the reviews value, then blocks the calling thread while a
 * full sync runs.
 */
package app.sync2

import kotlinx.coroutines.runBlocking

class SyncLaunchAction(private val request: SyncParams) {
    operator fun invoke() {
        val remoteDate = request.remoteDate
        SyncService.dispatcher.reviews.setValue(remoteDate)

        runBlocking {
            ReviewSyncSuspendTask().invoke()
        }
    }
}
