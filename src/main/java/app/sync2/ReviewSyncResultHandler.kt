/*
 * Saves each reported sync progress under the request's tag, together with the request.
 */
package app.sync2

import app.sync.callbacks.SyncProgress

class ReviewSyncResultHandler(private val request: SyncParams) {
    operator fun invoke(progress: SyncProgress) = SyncService.saveSyncState2(
        request.tag,
        request,
        progress
    )
}
