/*
 * Loads statistics for a DateRangePeriod, from the start Clock gives for that range up to the end
 * of today.
 */
package app.orders.actions

import app.datefilter.DateRangePeriod
import app.core2.DateUtils2
import app.time.Clock

class LoadOrderLambda(
    private val repository: OrdersRepository,
    private val range: DateRangePeriod
) : Function0<Any?> {

    override fun invoke(): Any? {
        return repository
            .getStatistics(range, Clock.rangeStart(range), DateUtils2.endOfToday())
    }
}
