/*
 * Fetches a conversion report for the from–to range and turns it into the conversion card's data.
 * That data is the "visitorsToOrders" aggregate as the value, its period-over-period growth, and
 * chart points. Each call asks conversionApi and logs a failed fetch through the shared logger. It
 * then reads the report with OverviewData's lookup helpers. Both the value and every chart point
 * are scaled by 100 before use.
 */
package report.overview

import app.reports.period2.ReportPeriodUtils
import app.reports.store.ReportsStoreUiData
import app.reports3.ComparePeriod
import app.reports3.ReportsMetric
import com.github.mikephil.charting.data.Entry

internal class ConversionLoader(
    private val overview: OverviewData,
    private val from: Long,
    private val to: Long,
    private val filter: String,
    private val compare: Boolean
) {
    suspend fun load(): ReportsStoreUiData? {
        val previousPeriod = ReportPeriodUtils.periodKey(ComparePeriod.PREVIOUS_PERIOD)
        val result = overview.conversionApi.fetchReport(from, to, previousPeriod, filter, compare)
        val report = result.getOrNull()

        // A failed fetch is logged here and then handled by the no-report branch below, because
        // getOrNull gives null for a failure.
        if (result.isFailure) {
            overview.logger.trackNoDataDisplayed(
                "reports_overview",
                result.exceptionOrNull()
            )
        }

        return if (report != null) {
            val aggregates = report.aggregatedData
            val average = overview.findValue("visitorsToOrders", aggregates) ?: 0f
            // Example: an aggregate of 0.034 becomes 3.4 before formatting, and a missing
            // aggregate gives 0.
            val factor = 100f
            val formattedValue =
                overview.numberFormatter.formatAbsolute(average * factor)

            val percentChange = overview.percentChange(
                "visitorsToOrdersPeriodOverPeriodPercent",
                aggregates
            )

            val entries = overview.toChartEntries("visitorsToOrders", report.dataset)
                ?.mapTo(ArrayList()) { Entry(it.x, it.y * factor) }

            // This is false when there are no entries or when every point is zero.
            val containsValues = entries?.any { it.y != 0f } ?: false

            ReportsStoreUiData(
                ReportsMetric.CONVERSION,
                containsValues = containsValues,
                value = formattedValue,
                growth = percentChange,
                entries = entries
            )
        } else { // found no report
            ReportsStoreUiData(
                ReportsMetric.CONVERSION,
                containsValues = false,
            )
        }
    }
}
