package app.sync2

import ui.LatestStats

object ItemIdSelector2 : (LatestStats) -> Any? {

    /**
     * Returns the products update value used to date the products sync.
     */
    override fun invoke(stats: LatestStats): Any? =
        stats.productsUpdated
}
