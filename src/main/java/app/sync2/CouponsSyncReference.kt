/*
 * Starts or restores the coupons sync, taking its minimum date from the discountCouponsUpdated
 * field that OrderStatusSelector reads and handing the run to CouponsSyncCallback.
 */
package app.sync2

import app.sync2.SyncService.SyncListener
import stats.DateSupplier

internal class CouponsSyncReference : Function2<CachePolicy, SyncListener, Unit> {
    override fun invoke(context: CachePolicy, listener: SyncListener) {
        val withMin = DateSupplier(SyncService.syncRepository, OrderStatusSelector)
        // SyncSourceProvider reads the discountCoupons date that SyncRunAction mode 0 writes.
        SyncService.restoreOrRunSync(
            "coupons", SyncSourceProvider, withMin, context, listener,
            CouponsSyncCallback(context, listener)
        )
    }
}
