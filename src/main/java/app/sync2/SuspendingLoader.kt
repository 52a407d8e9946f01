/*
 * Loads the total count from settings in a suspending call.
 */
package app.sync2

class SuspendingLoader {

    suspend fun load() = SyncService.settings.loadTotalCount()
}
