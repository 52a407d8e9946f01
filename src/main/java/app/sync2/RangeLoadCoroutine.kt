/*
 * Loads the review update page between the two bounds from settings; RunBlockingRangeLambda calls
 * it.
 */
package app.sync2

import reviews.ReviewSyncPage

internal class RangeLoadCoroutine(private val from: Int, private val to: Int) {
    suspend fun run(): ReviewSyncPage {
        return SyncService.settings.loadUpdates(from, to)
    }
}
