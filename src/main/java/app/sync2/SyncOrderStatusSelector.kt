package app.sync2

import ui.LatestStats

object SyncOrderStatusSelector : (LatestStats) -> Boolean {
    /**
     * Selects the reviewsUpdated flag from the stats.
     */
    override fun invoke(stats: LatestStats): Boolean =
        stats.reviewsUpdated
}
