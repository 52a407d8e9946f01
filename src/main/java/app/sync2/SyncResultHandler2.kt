/*
 * Saves each reported sync progress under the sync params' tag, together with the params.
 */
package app.sync2

import app.sync.callbacks.SyncProgress

class SyncResultHandler2(
    private val syncParams: SyncParams,
) : (SyncProgress) -> Unit {
    override fun invoke(syncProgress: SyncProgress) {
        SyncService.saveSyncState2(syncParams.tag, syncParams, syncProgress)
    }
}
