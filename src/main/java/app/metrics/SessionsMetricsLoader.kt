/*
 * Builds the tile tagged VISITORS from the all-traffic report. It fetches traffic for the window
 * and segment, and logs the fetch if it failed. It then reads total sessions and their
 * period-over-period percent from the aggregated entries.
 */
package app.metrics

import app.reports.period2.ReportPeriodUtils
import app.reports3.ComparePeriod
import app.reports3.ReportDetailsGrowth
import app.reports3.ReportsMetric
import report.data.ReportDetails
import reports.dashboard.ReportsDashboardUiData

internal class SessionsMetricsLoader(
    private val service: MetricsSummaryService,
    private val startTime: Long,
    private val endTime: Long,
    private val segment: String,
    private val includePrevious: Boolean
) {
    suspend fun load(): ReportsDashboardUiData {
        val previousKey: String = ReportPeriodUtils.periodKey(ComparePeriod.PREVIOUS_PERIOD)
        val trafficResult: Result<ReportDetails?> = service.sessionsRepository.fetchAllTraffic(
            startTime,
            endTime,
            previousKey,
            segment,
            includePrevious
        )
        val traffic: ReportDetails? = trafficResult.getOrNull()
        if (trafficResult.isFailure) {
            // The exception is sent along with the no-data event, and the loader still returns a
            // tile built from a null report.
            service.logger.trackNoDataDisplayed("today", trafficResult.exceptionOrNull())
        }
        val sessionsValue: Float? = service.findValue("totalSessions", traffic?.aggregatedData)
        // Unlike the orders tile, this value gets no zero fallback, so formatCount receives null
        // when the report or the "totalSessions" entry is missing.
        val sessionsText = service.formatter.formatCount(sessionsValue)
        val sessionsGrowth: ReportDetailsGrowth? = service.percentChange(
            "totalSessionsPeriodOverPeriodPercent",
            traffic?.aggregatedData
        )
        return ReportsDashboardUiData(
            type = ReportsMetric.VISITORS,
            value = sessionsText,
            growth = sessionsGrowth
        )
    }
}
