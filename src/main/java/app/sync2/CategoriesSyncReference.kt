package app.sync2

import app.sync2.SyncService.SyncListener
import stats.DateSupplier

internal class CategoriesSyncReference : Function2<CachePolicy, SyncListener, Unit> {
    override fun invoke(context: CachePolicy, listener: SyncListener) {
        // The minimum date comes from the sync repository, picked by SiteCardType.
        val withMin = DateSupplier(
            SyncService.syncRepository, SiteCardType
        )
        // Runs "categories" with OnTrialDateError as source and OnTrialDateUpdated as start
        // callback.
        SyncService.restoreOrRunSync(
            "categories", OnTrialDateError, withMin, context, listener,
            OnTrialDateUpdated(context, listener)
        )
    }
}
