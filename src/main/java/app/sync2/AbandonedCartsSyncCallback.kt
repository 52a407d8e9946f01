/*
 * Runs the abandoned carts sync once its dates are known: it logs them, builds a one-stage chain
 * of AbandonedCartsFetcher and AbandonedCartsStorer, saves progress through SyncResultHandler, and
 * executes from the stored syncState or a new SyncProgress.
 */
package app.sync2

import app.sync.callbacks.SyncProgress
import app.sync2.SyncService.SyncListener
import sync2.SyncChain.SyncChainBuilder

internal class AbandonedCartsSyncCallback(
    private val sender: CachePolicy,
    private val receiver: SyncListener
) : Function1<SyncParams, Unit> {
    override fun invoke(d: SyncParams) {
        SyncService.logger.info(
            d.localDate,
            d.remoteDate,
            "Abandoned carts sync started. Local date: {}, remote date: {}"
        )

        SyncService.run {
            SyncChainBuilder()
                .run {
                    // includeAll is true only when a local date is already set, so a first sync
                    // passes false.
                    loadingOperation(AbandonedCartsFetcher(d, !d.localDateUnset)).withSavingOperation(AbandonedCartsStorer)
                }
                .build()
                .apply {
                    progressListener = SyncResultHandler(d)
                    // Cleanup writes remoteDate to abandonedSales, where SyncSourceGetter reads
                    // it back.
                    addCleanupAction { MultiActionLambda(d, 0)() }
                }
        }.execute(sender, receiver, d.syncState ?: SyncProgress())
    }
}
