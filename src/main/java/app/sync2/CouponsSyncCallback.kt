package app.sync2

import app.sync.callbacks.SyncProgress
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
                // The deleted ids are skipped when nothing is stored yet.
                pendingLoadingOperation = NeedsSyncCheckLambda(d)
                loadingOperation(RunBlockingOrdersLambda(d)).withSavingOperation(LaunchCouponCleanup::invoke)
                loadingOperation(ReviewsFetchBlock(d)::invoke).withSavingOperation(SyncCouponsAction)
            }
            .build()
            .apply {
                // Progress is saved with d. Cleanup mode 0 writes d.remoteDate to the discountCoupons,
                // where SyncSourceProvider reads it.
                progressListener = SyncResultHandler(d)
                addCleanupAction(SyncRunAction(d, 0))
            }
            .execute(sender, receiver, d.syncState ?: SyncProgress())
    }
}
