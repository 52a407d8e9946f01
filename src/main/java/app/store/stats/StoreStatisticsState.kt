/*
 * Immutable snapshot of the statistics screen: period, dates, totals and per-slice values,
 * defaulting to lifetime, the current time and no data.
 */
package app.store.stats

import app.datefilter.DateRangePeriod
import java.util.Date

data class StoreStatisticsState(
    val period: DateRangePeriod = DateRangePeriod.LIFETIME,
    val periodStartDate: Date = Date(),
    val periodEndDate: Date = Date(),
    val revenue: Double = 0.0,
    val orders: Long = 0,
    val slicedRevenue: List<Double> = emptyList(),
    val slicedOrders: List<Long> = emptyList(),
)
