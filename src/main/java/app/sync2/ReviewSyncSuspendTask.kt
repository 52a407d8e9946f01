/*
 * Suspends while the sync settings run a full sync.
 */
package app.sync2

class ReviewSyncSuspendTask {
    suspend operator fun invoke() {
        SyncService.settings.runFullSync()
    }
}
