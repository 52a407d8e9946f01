/*
 * A typed selector from LatestStats to a Date, unlike ResultDataLambda, which takes Any and
 * returns categoriesUpdated.
 */
package app.sync2

import java.util.Date

import ui.LatestStats

object ResultFieldLambda : Function1<LatestStats, Date> {
    override fun invoke(p0: LatestStats): Date {
        val stats = p0
        // Selects customersUpdated.
        return stats.customersUpdated
    }
}
