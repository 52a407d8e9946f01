/*
 * Picks the abandoned-sales update date out of a LatestStats value.
 */
package app.sync2

import java.util.Date

import ui.LatestStats

object ItemFieldSelector : (LatestStats) -> Date {

    override fun invoke(stats: LatestStats): Date =
        stats.abandonedSalesUpdated
}
