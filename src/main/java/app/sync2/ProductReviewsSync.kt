/*
 * Restores or runs the "product_reviews" sync. The local date is the stored reviews date, the
 * remote date comes from the sync repository through SyncOrderStatusSelector, and
 * ReviewSyncStarter does the work.
 */
package app.sync2

import stats.DateSupplier
import app.sync2.SyncService.SyncListener

class ProductReviewsSync : (CachePolicy, SyncListener) -> Unit {
    override fun invoke(
        sync: CachePolicy,
        listener: SyncListener,
    ) {
        SyncService.restoreOrRunSync(
            tag = "product_reviews",
            localDateProvider = { SyncService.dispatcher.reviews.getValue() },
            remoteDateSupplier = DateSupplier(SyncService.syncRepository, SyncOrderStatusSelector),
            cancellable = sync,
            listener = listener,
            block = ReviewSyncStarter(sync, listener)::invoke,
        )
    }
}
