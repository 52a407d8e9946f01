package app.sync2

import app.sync2.SyncService.SyncListener
import stats.DateSupplier

internal class CategoriesSyncReference : Function2<CachePolicy, SyncListener, Unit> {
    override fun invoke(context: CachePolicy, listener: SyncListener) {
        // The minimum date comes from the sync repository: the categories' last update.
        val withMin = DateSupplier(
            SyncService.syncRepository
        ) { categoriesUpdated }
        // Runs "categories" from the locally stored categories date, starting CategoriesSyncLambda.
        SyncService.restoreOrRunSync(
            "categories", { SyncService.dispatcher.categories.getValue() }, withMin, context, listener,
            CategoriesSyncLambda(context, listener)
        )
    }
}
