/*
 * Refreshes customer groups when the feature flag allows, then starts or restores the customers
 * sync. All group pages are loaded and stored before restoreOrRunSync is called, so the group
 * refresh always finishes first.
 */
package app.sync2

import app.di.FeatureFlags
import app.di10.RepositoryGroup
import customers.CustomerGroup
import app.customergroups2.CustomerGroupRefresh
import app.realm2.LegacyRealm
import app.sync2.SyncService.SyncListener
import stats.DateSupplier

internal class CustomerGroupsSyncReference : Function2<CachePolicy, SyncListener, Unit> {
    override fun invoke(context: CachePolicy, listener: SyncListener) {
        // With the flag off, only the customers sync below runs; an exception while loading or
        // storing groups leaves invoke before that sync is started.
        if (RepositoryGroup.REPOSITORY.featureFlags.customerGroupsEnabled.get()) {
            // Follows pages from offset 0 while more follow the last one loaded.
            // distinct drops groups repeated across pages.
            val groups = SyncService.customerAddressStorage.let { api ->
                generateSequence({ api.loadGroupPage(0) }) { page ->
                    if (page.isPrefetchAllowed()) api.loadGroupPage(page.offset + page.pageSize) else null
                }
                    .flatMap { page -> page.customerGroups }
                    .distinct()
                    .toList()
            }
            SyncService.customerGroupsStorage
                .run {
                    // The groups and their ids go to CustomerGroupRefresh together, in a single
                    // user-realm write.
                    val ids = groups.map(CustomerGroup::id)
                    logger.debug(ids, "insertOrReplaceAllAndRemoveOther() -> ids = {}")
                    LegacyRealm.writeUserRealm(CustomerGroupRefresh(groups, this, ids))
                }
            SyncService.logger.debug(groups.size, "Customer groups sync finished. Updated {} groups.")
        }
        val withMin = DateSupplier(SyncService.syncRepository, ResultFieldLambda)
        SyncService.restoreOrRunSync(
            "customers", ServicesHolderLambda, withMin, context, listener,
            CustomersSyncStarter(context, listener)
        )
    }
}
