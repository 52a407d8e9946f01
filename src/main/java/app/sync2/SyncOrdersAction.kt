/*
 * Runs one orders sync for the given dates. It logs the dates, launches a background refresh, then
 * builds and executes a SyncChain that loads and saves deleted ids before it loads and saves
 * orders.
 */
package app.sync2

import app.sync2.SyncService.SyncListener
import app.sync.callbacks.SyncProgress
import com.ecwid.android.data.common.network.DeletedStringIdsPage
import kotlinx.coroutines.launch
import sync2.SyncChain

class SyncOrdersAction(
    private val cancellable: ActionCancellable,
    private val listener: SyncListener
) : (SyncParams) -> Unit {
    override fun invoke(params: SyncParams) {
        SyncService.logger.logArgs(
            params.localDate,
            params.remoteDate,
            "Orders sync started. Local date: {}, remote date: {}"
        )

        val refreshService = SyncService.cacheLazy.value
        // launch returns at once, so the refresh runs alongside the chain and nothing waits for
        // it.
        refreshService.scopeProvider.scope.launch { refreshService.refresh() }

        val progress = SyncChain.SyncChainBuilder()
            .apply { pendingLoadingOperation = { SeoCheckLambda(params, 0)() as Boolean } }
            .loadingOperation { offset, limit -> FetchDeletedIdsLambda(params, 0)(offset, limit) as DeletedStringIdsPage }
            .withSavingOperation(SaveResponseLambda)
            .loadingOperation(FirstPageFetchLambda(params))
            .withSavingOperation(SaveOrdersAction)
            .build()

        progress.progressListener = DispatchingHandler(0, params)::invoke
        // Cleanup actions are registered in this order: the reviews loop first, then the step that
        // records params.remoteDate as the orders date.
        progress.addCleanupAction(ReviewsSyncLoop(cancellable, params)::invoke)
        progress.addCleanupAction(SyncCompleteAction(params))

        // Restored params resume from their saved syncState, while fresh params start from a new
        // SyncProgress.
        progress.execute(cancellable, listener, params.syncState ?: SyncProgress())
    }
}
