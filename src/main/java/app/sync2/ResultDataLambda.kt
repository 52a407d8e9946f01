/*
 * Extracts categoriesUpdated from a LatestStats argument; any other argument type throws.
 */
package app.sync2

import ui.LatestStats

object ResultDataLambda : Function1<Any?, Any> {
    override fun invoke(p0: Any?): Any {
        val stats = p0 as LatestStats
        return stats.categoriesUpdated
    }
}
