/*
 * Builds the revenue tile from the same orders report that the orders tile uses. It reads the
 * revenue figure and its period-over-period percent from the aggregated entries and formats the
 * figure as a decimal.
 */
package app.metrics

import app.reports.period2.ReportPeriodUtils
import app.reports3.ComparePeriod
import app.reports3.ReportDetailsGrowth
import app.reports3.ReportsMetric
import report.data.ReportDetails
import reports.dashboard.ReportsDashboardUiData

internal class RevenueMetricsLoader(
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
        // A failed fetch becomes a null report here, which the lookups below treat as having no
        // data.
        val orders: ReportDetails? = ordersResult.getOrNull()
        // Missing revenue falls back to 0 before formatting, so an absent "revenue" entry is shown
        // as formatDecimal(0).
        val revenueValue: Float = service.findValue("revenue", orders?.aggregatedData) ?: 0f
        val revenueText: String = service.formatter.formatDecimal(revenueValue)
        val revenueGrowth: ReportDetailsGrowth? = service.percentChange(
            "revenuePeriodOverPeriodPercent",
            orders?.aggregatedData
        )
        return ReportsDashboardUiData(
            type = ReportsMetric.REVENUE,
            value = revenueText,
            growth = revenueGrowth
        )
    }
}
