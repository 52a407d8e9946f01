/*
 * Runs the products sync for the given params as a SyncChain: a pending check, then deletions
 * stored by ProductsStorer, then products saved by ProductsSaver. Progress goes to
 * OrderSettingsMapper with kind 0, and the chain resumes from the saved sync state or a fresh
 * SyncProgress.
 */
package app.sync2

import app.sync.callbacks.SyncProgress
import sync2.SyncChain
import app.sync2.SyncService.SyncListener

class ProductsSyncStarter(
    private val sync: CachePolicy,
    private val listener: SyncListener,
) : (SyncParams) -> Unit {
    override fun invoke(syncContext: SyncParams) {
        SyncService.logger.logArgs(syncContext.localDate, syncContext.remoteDate, "Products sync started. Local date: {}, remote date: {}")
        // Deletions are fetched and stored before updated products are fetched and saved;
        // SyncNeededCheck skips the deletions when nothing is stored yet.
        SyncChain.SyncChainBuilder()
            .apply { pendingLoadingOperation = SyncNeededCheck(syncContext) }
            .loadingOperation(DeletedProductsFetcher(syncContext)).withSavingOperation(ProductsStorer)
            .loadingOperation(ProductsFetcher(syncContext)).withSavingOperation(ProductsSaver)
            .build().apply {
                progressListener = { OrderSettingsMapper(syncContext, 0)(it) }
                // As cleanup, the remote date is recorded as the stored products date.
                addCleanupAction(LocalDataClearer(syncContext))
            }.execute(sync, listener, syncContext.syncState ?: SyncProgress())
    }
}
