/*
 * Starts or restores the orders sync, with ordersUpdated as its minimum date and SyncOrdersAction
 * doing the run.
 */
package app.sync2

import app.sync2.SyncService.SyncListener
import stats.DateSupplier

internal class OrdersSyncReference : Function2<CachePolicy, SyncListener, Unit> {
    override fun invoke(context: CachePolicy, listener: SyncListener) {
        val withMin = DateSupplier(
            SyncService.syncRepository, ItemIdSelector
        )
        // Progress and errors are logged through a subscription made before the sync is started.
        listener.observable
            .subscribe(SyncProgressLogger, SyncErrorLogger)
        SyncService.restoreOrRunSync(
            "orders", SyncReviewsAction, withMin, context, listener,
            SyncOrdersAction(context, listener)
        )
    }
}
