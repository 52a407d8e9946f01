/*
 * Suspending wrapper that passes the caller-chosen period and dates to getStatistics and returns
 * its result unmapped.
 */
package app.orders.actions

import app.datefilter.DateRangePeriod
import java.util.Date

internal class LoadOrdersByTypeSuspend(
    private val repository: OrdersRepository,
    private val type: DateRangePeriod,
    private val fromDate: Date,
    private val toDate: Date
) {
    suspend operator fun invoke() = repository.getStatistics(type, fromDate, toDate)
}
