package app.sync2

import sync2.SyncChain
import app.sync2.SyncService.SyncListener

class ProductsSyncStarter(
    private val sync: CachePolicy,
    private val listener: SyncListener,
) : (SyncParams) -> Unit {
    override fun invoke(syncContext: SyncParams) {
        SyncService.logger.logArgs(syncContext.localDate, syncContext.remoteDate, "Products sync started. Local date: {}, remote date: {}")
        // Deletions are fetched and stored before updated products are fetched and saved;
        // SyncNeededCheck decides whether the chain runs.
        SyncChain.SyncChainBuilder()
            .apply { onlyIf = SyncNeededCheck(syncContext) }
            .fetch(DeletedProductsFetcher(syncContext))
            .then(ProductsStorer)
            .fetch(ProductsFetcher(syncContext))
            .then(ProductsSaver)
            .build().apply {
                // Progress goes to OrderSettingsMapper with kind 0; cleanup saves the remote date
                // that StoreProvider loads.
                progressListener = OrderSettingsMapper(syncContext, 0)
                addCleanupAction(LocalDataClearer(syncContext))
            }.execute(sync, listener, syncContext.syncState)
    }
}
