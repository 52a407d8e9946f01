/*
 * Builds the visitors card from an all-traffic report for the from–to range. The card shows the
 * "totalSessions" aggregate as its value, its period-over-period growth, and chart points. It
 * follows the same path as the other loaders: fetch, log on failure, fall back to an empty card.
 * It reads the report with OverviewData's lookup helpers.
 */
package report.overview

import app.reports.period2.ReportPeriodUtils
import app.reports.store.ReportsStoreUiData
import app.reports3.ComparePeriod
import app.reports3.ReportsMetric

internal class SessionsLoader(
    private val overview: OverviewData,
    private val from: Long,
    private val to: Long,
    private val filter: String,
    private val compare: Boolean
) {
    suspend fun load(): ReportsStoreUiData? {
        val previousPeriod = ReportPeriodUtils.periodKey(ComparePeriod.PREVIOUS_PERIOD)
        val result = overview.sessionsApi.fetchAllTraffic(
            from,
            to,
            previousPeriod,
            filter,
            compare
        )
        val report = result.getOrNull()

        if (result.isFailure) {
            overview.logger.trackNoDataDisplayed(
                "reports_overview",
                result.exceptionOrNull()
            )
        }

        return if (report != null) {
            val aggregates = report.aggregatedData
            // Unlike the orders and conversion loaders, this loader does not default a missing
            // aggregate to 0, so the null goes straight to formatCount.
            val totalSessions = overview.findValue("totalSessions", aggregates)
            val formattedValue = overview.numberFormatter.formatCount(totalSessions)
            val percentChange = overview.percentChange(
                "totalSessionsPeriodOverPeriodPercent",
                aggregates
            )
            // The entries are used as returned, with no copying or scaling.
            val entries = overview.toChartEntries("totalSessions", report.dataset)

            // This is false when there are no entries or when every point is zero, and the card is
            // then marked as having no values.
            val containsValues = entries?.any { it.y != 0f } ?: false

            ReportsStoreUiData(
                ReportsMetric.VISITORS,
                containsValues = containsValues,
                value = formattedValue,
                growth = percentChange,
                entries = entries
            )
        } else { // found no report
            ReportsStoreUiData(
                ReportsMetric.VISITORS,
                containsValues = false,
            )
        }
    }
}
