/*
 * Holds the repositories, logger and formatter that the metric loaders share, and lets them look
 * up single values by data id in a report's aggregated entries.
 */
package app.metrics

import analytics.reports.DashboardPeriodAnalytics
import api.ReportRepository
import app.range.PeriodRangeCalculator
import app.reports3.ReportFormatter
import app.reports3.ReportDetailsGrowth
import app.reports4.ReportFetcher
import report.data.ReportDetailsAggregatedData

internal class MetricsSummaryService(
    val logger: DashboardPeriodAnalytics,
    val sessionsRepository: ReportRepository,
    val visitorsRepository: ReportFetcher,
    val ordersRepository: app.api2.ReportRepository,
    internal val cache: PeriodRangeCalculator,
    val formatter: ReportFormatter
) {
    fun findValue(dataId: String, data: List<ReportDetailsAggregatedData>?): Float? {
        // Returns the value of the first entry whose id matches, and null when the list is null or
        // nothing matches.
        return data?.find { it.dataId == dataId }?.dataValue
    }

    fun percentChange(dataId: String, data: List<ReportDetailsAggregatedData>?): ReportDetailsGrowth? {
        return formatter.toGrowth(findValue(dataId, data))
    }

}
