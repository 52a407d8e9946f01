/*
 * Runs one categories sync from a SyncParams argument. It logs the local and remote dates, then
 * builds a SyncChain that uses UiEventHandler as its saving step and SyncResultHandler2 as its
 * progress listener. It adds two cleanup actions, OutdatedCustomersRemover and SyncActionLambda
 * kind 0; the second stores the remote date as the categories value. The chain then runs with the
 * given cache policy and listener.
 */
package app.sync2

import sync2.SyncChain
import app.sync.callbacks.SyncProgress

class CategoriesSyncLambda(private val cachePolicy: CachePolicy, private val syncListener: SyncService.SyncListener) : Function1<Any?, Unit> {
    override fun invoke(params: Any?) {
        val p = params as SyncParams
        SyncService.logger.log(p.localDate, p.remoteDate, "Categories sync started. Local date: {}, remote date: {}")
        // Categories load through CategoriesPageFetcher, with a single UI-event step.
        val chain = SyncChain.SyncChainBuilder().loadingOperation(CategoriesPageFetcher).withSavingOperation(UiEventHandler(p, 0)).build()
        chain.progressListener = SyncResultHandler2(p)
        chain.addCleanupAction(OutdatedCustomersRemover(p))
        chain.addCleanupAction(SyncActionLambda(p, 0))
        // A null syncState starts the chain from a fresh SyncProgress.
        val progress: SyncProgress = p.syncState ?: SyncProgress()
        chain.execute(cachePolicy, syncListener, progress)
    }
}
