package app.sync2

import sync2.SyncChain
import app.sync2.SyncService.SyncListener

class CustomersSyncStarter(
    private val sync: CachePolicy,
    private val listener: SyncListener,
) : (SyncParams) -> Unit {
    override fun invoke(syncContext: SyncParams) {
        SyncService.logger.logArgs(syncContext.localDate, syncContext.remoteDate, "Customers sync started. Local date: {}, remote date: {}")
        // Deletions are fetched and stored before updated customers are fetched and saved;
        // SyncCheckOrRun with kind 0 decides whether the chain runs.
        SyncChain.SyncChainBuilder()
            .apply { onlyIf = SyncCheckOrRun(syncContext, 0) }
            .fetch(DeletedCustomersFetcher(syncContext))
            .then(CustomersStorer)
            .fetch(CustomersFetcher(syncContext))
            .then(CustomersSaver)
            .build().apply {
                // Progress is saved under the params' tag; cleanup saves the remote date to the
                // remote logger.
                progressListener = SyncCallbackHandler(syncContext, 0)
                addCleanupAction(SeoFragmentRefresher(syncContext, 0))
            }.execute(sync, listener, syncContext.syncState)
    }
}
