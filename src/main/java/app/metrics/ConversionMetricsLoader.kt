/*
 * Builds the conversion tile for a dashboard. It fetches a visitors report for the given time
 * window and segment, and logs the fetch if it failed. It then reads the conversion ratio and its
 * period-over-period change from the report's aggregated entries through MetricsSummaryService,
 * and turns them into one ReportsDashboardUiData.
 */
package app.metrics

import app.reports.period2.ReportPeriodUtils
import app.reports3.ComparePeriod
import app.reports3.ReportDetailsGrowth
import app.reports3.ReportsMetric
import report.data.ReportDetails
import reports.dashboard.ReportsDashboardUiData

internal class ConversionMetricsLoader(
    private val service: MetricsSummaryService,
    private val startTime: Long,
    private val endTime: Long,
    private val segment: String,
    private val includePrevious: Boolean
) {
    suspend fun load(): ReportsDashboardUiData {
        val previousKey: String = ReportPeriodUtils.periodKey(ComparePeriod.PREVIOUS_PERIOD)
        val visitorsResult: Result<ReportDetails?> = service.visitorsRepository.fetchReport(
            startTime,
            endTime,
            previousKey,
            segment,
            includePrevious
        )
        val visitors: ReportDetails? = visitorsResult.getOrNull()
        if (visitorsResult.isFailure) {
            // A failed fetch still yields a tile, because the report becomes null and the lookups
            // below then find nothing.
            service.logger.trackNoDataDisplayed("today", visitorsResult.exceptionOrNull())
        }
        val conversionPercent: Float? = service.findValue(
            "visitorsToOrders",
            visitors?.aggregatedData
        )
        // The ratio is scaled to a percent before formatting, so 0.025 becomes 2.5, and a missing
        // ratio is shown as 0.
        val conversionText = service.formatter.formatAbsolute((conversionPercent ?: 0f) * 100f)
        val conversionGrowth: ReportDetailsGrowth? = service.percentChange(
            "visitorsToOrdersPeriodOverPeriodPercent",
            visitors?.aggregatedData
        )
        return ReportsDashboardUiData(
            type = ReportsMetric.CONVERSION,
            value = conversionText,
            growth = conversionGrowth
        )
    }
}
