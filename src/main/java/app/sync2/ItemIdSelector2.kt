/*
 * Picks the products update date out of LatestStats, which the products sync uses as its remote
 * date.
 */
package app.sync2

import java.util.Date

import ui.LatestStats

object ItemIdSelector2 : (LatestStats) -> Date {

    override fun invoke(stats: LatestStats): Date =
        stats.productsUpdated
}
