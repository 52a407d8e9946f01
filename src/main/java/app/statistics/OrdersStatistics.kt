package app.statistics

import app.datefilter.DateRangePeriod
import java.util.Date

/**
 * The orders' figures for a period of type [rangeType] from [previousRangeStart] to [previousRangeEnd]: its totals and
 * count, and the same per sub-range (the lists line up index for index).
 */
data class OrdersStatistics(
    val rangeType: DateRangePeriod,
    val previousRangeStart: Date,
    val previousRangeEnd: Date,
    val totalSum: Double,
    val usdTotal: Double,
    val orderCount: Long,
    val totalSumByRange: List<Double>,
    val orderCountByRange: List<Long>,
)
