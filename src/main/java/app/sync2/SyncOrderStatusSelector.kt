package app.sync2

import java.util.Date
import ui.LatestStats

object SyncOrderStatusSelector : (LatestStats) -> Date {
    /**
     * Selects the reviewsUpdated date from the stats.
     */
    override fun invoke(stats: LatestStats): Date =
        stats.reviewsUpdated
}
