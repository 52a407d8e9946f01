/*
 * Builds the orders tile. It fetches the orders report for the window and segment together with
 * the previous-period key, and logs the fetch if it failed. It then reads the placed-order count
 * and its period-over-period percent from the aggregated entries.
 */
package app.metrics

import app.reports.period2.ReportPeriodUtils
import app.reports3.ComparePeriod
import app.reports3.ReportDetailsGrowth
import app.reports3.ReportsMetric
import report.data.ReportDetails
import reports.dashboard.ReportsDashboardUiData

internal class OrdersMetricsLoader(
    private val service: MetricsSummaryService,
    private val startTime: Long,
    private val endTime: Long,
    private val segment: String,
    private val includePrevious: Boolean
) {
    suspend fun load(): ReportsDashboardUiData {
        val previousKey: String = ReportPeriodUtils.periodKey(ComparePeriod.PREVIOUS_PERIOD)
        val ordersResult: Result<ReportDetails?> = service.ordersRepository.fetchOrdersReport(
            startTime,
            endTime,
            previousKey,
            segment,
            includePrevious
        )
        // getOrNull gives null on failure, so the lookups below get a null list instead of
        // throwing.
        val orders: ReportDetails? = ordersResult.getOrNull()
        if (ordersResult.isFailure) {
            service.logger.trackNoDataDisplayed("today", ordersResult.exceptionOrNull())
        }
        // A missing count is shown as 0 rather than passed on as null.
        val ordersCount: Float = service.findValue("ordersPlaced", orders?.aggregatedData) ?: 0f
        val ordersText = service.formatter.formatCount(ordersCount)
        val ordersGrowth: ReportDetailsGrowth? = service.percentChange(
            "ordersPlacedPeriodOverPeriodPercent",
            orders?.aggregatedData
        )
        return ReportsDashboardUiData(
            type = ReportsMetric.ORDERS,
            value = ordersText,
            growth = ordersGrowth
        )
    }
}
