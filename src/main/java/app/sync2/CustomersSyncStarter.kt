package app.sync2

import app.sync.callbacks.SyncProgress
import sync2.SyncChain
import app.sync2.SyncService.SyncListener

class CustomersSyncStarter(
    private val sync: CachePolicy,
    private val listener: SyncListener,
) : (SyncParams) -> Unit {
    override fun invoke(syncContext: SyncParams) {
        SyncService.logger.logArgs(syncContext.localDate, syncContext.remoteDate, "Customers sync started. Local date: {}, remote date: {}")
        // Deletions are fetched and stored before updated customers are fetched and saved;
        // SyncCheckOrRun with kind 0 skips the deletions when nothing is stored yet.
        SyncChain.SyncChainBuilder()
            .apply { pendingLoadingOperation = { SyncCheckOrRun(syncContext, 0)() as Boolean } }
            .loadingOperation(DeletedCustomersFetcher(syncContext)).withSavingOperation(CustomersStorer)
            .loadingOperation(CustomersFetcher(syncContext)).withSavingOperation(CustomersSaver)
            .build().apply {
                // Progress is saved under the params' tag; cleanup saves the remote date to the
                // remote logger.
                progressListener = { SyncCallbackHandler(syncContext, 0)(it) }
                addCleanupAction(SeoFragmentRefresher(syncContext, 0))
            }.execute(sync, listener, syncContext.syncState ?: SyncProgress())
    }
}
