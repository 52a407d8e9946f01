package app.sync2

import ui.LatestStats

/**
 * Returns the abandoned-sales update value from the latest stats, untyped.
 */
object ItemFieldSelector : (LatestStats) -> Any? {

    override fun invoke(stats: LatestStats): Any? =
        stats.abandonedSalesUpdated
}
