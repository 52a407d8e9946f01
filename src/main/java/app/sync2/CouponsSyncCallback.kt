package app.sync2

import app.sync2.SyncService.SyncListener
import sync2.SyncChain.SyncChainBuilder

internal class CouponsSyncCallback(
    private val sender: CachePolicy,
    private val receiver: SyncListener
) : Function1<SyncParams, Unit> {
    override fun invoke(d: SyncParams) {
        SyncService.logger
            .info(d.localDate, d.remoteDate, "Coupons sync started. Local date: {}, remote date: {}")

        // Steps are added as load/save pairs; keep each saver right after its loader.
        SyncChainBuilder()
            .run {
                pendingLoadingOperation = ContinuationResumer(d)
                loadingOperation(OrderUpdateCallback(d))
                savingOperation(TodayPresenter)
                loadingOperation(CachedProductContinuation(d))
                savingOperation(Currency)
            }
            .build()
            .apply {
                // Progress and cleanup both use d. Cleanup mode 0 writes d.remoteDate to the
                // melmeVel, where SyncSourceProvider reads it.
                progressListener = DateFormat2(d, 0)
                addCleanupAction(SyncRunAction(d, 0))
            }
            .execute(sender, receiver, d.syncState)
    }
}
