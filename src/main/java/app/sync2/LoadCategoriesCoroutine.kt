/*
 * Passes a fetched total-count page to settings.saveTotalCount; LaunchCoroutineLambda runs it.
 */
package app.sync2

import reviews.TotalCountSyncPage

class LoadCategoriesCoroutine(private val source: TotalCountSyncPage) {
    suspend fun run() {
        SyncService.settings.saveTotalCount(source)
    }
}
