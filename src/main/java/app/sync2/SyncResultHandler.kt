/*
 * Saves each reported SyncProgress together with its params under params.tag.
 */
package app.sync2

import app.sync.callbacks.SyncProgress

internal class SyncResultHandler(
    private val params: SyncParams
) : Function1<SyncProgress, Unit> {
    override fun invoke(it: SyncProgress) {
        SyncService.saveSyncState2(params.tag, params, it)
    }
}
