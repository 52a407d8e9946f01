/*
 * Stores a fetched ReviewSyncPage through settings.saveReviews; LaunchDeleteCoroutineLambda runs
 * it under runBlocking.
 */
package app.sync2

import reviews.ReviewSyncPage

internal class SuspendDeleteCoroutine(private val request: ReviewSyncPage) {
    suspend fun run() {
        SyncService.settings.saveReviews(request)
    }
}
