/*
 * Picks the ordersUpdated date from LatestStats, which serves as the orders sync minimum date.
 */
package app.sync2

import java.util.Date

import ui.LatestStats

internal object ItemIdSelector : Function1<LatestStats, Date> {
    override fun invoke(s: LatestStats): Date = s.ordersUpdated
}
