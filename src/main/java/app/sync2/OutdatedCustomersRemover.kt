/*
 * Runs a cascading delete of synced categories against the sync's remote date. It first logs
 * removeOutdated with that date on the categories storage logger, then converts the date to a
 * Realm instant and runs the delete as a Realm action.
 */
package app.sync2

import app.categories.storage.DeleteSyncedCascadeAction
import dates.DateConverter
import app.realm2.LegacyRealm

class OutdatedCustomersRemover(
    private val syncParams: SyncParams,
) : () -> Unit {
    override fun invoke() {
        val categoriesStorage = SyncService.categoriesStorage
        val remoteDate = syncParams.remoteDate
        categoriesStorage.logger.logArg(remoteDate, "removeOutdated({})")
        val syncTime = DateConverter.toRealmInstant(remoteDate)
        LegacyRealm.doAction(
            DeleteSyncedCascadeAction(
                store = categoriesStorage,
                instant = syncTime
            )
        )
    }
}
