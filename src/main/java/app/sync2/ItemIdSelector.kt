package app.sync2

import ui.LatestStats

/**
 * Reads ordersUpdated; OrdersSyncReference uses it as the minimum date for the orders sync.
 */
internal object ItemIdSelector : Function1<LatestStats, Any?> {
    override fun invoke(s: LatestStats): Any? = s.ordersUpdated
}
