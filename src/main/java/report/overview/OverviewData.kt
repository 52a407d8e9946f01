/*
 * Holds the dependencies and lookup helpers that the overview loaders share. Each loader fetches
 * from one of the three repositories and logs failures through logger. It then reads its report
 * through these methods. The lookups match items by dataId and take the first match, so a
 * duplicate id later in a list is ignored.
 */
package report.overview

import analytics.reports.DashboardPeriodAnalytics
import api.ReportRepository
import app.api2.ReportRepository as ReportRepository2
import app.range.PeriodRangeCalculator
import app.reports3.ReportDetailsGrowth
import app.reports3.ReportFormatter
import app.reports4.ReportFetcher
import app.transition2.ResourceResolver
import com.github.mikephil.charting.data.Entry
import injection.KoinInjection
import report.data.ReportDetailsAggregatedData
import report.data.ReportDetailsDataset

class OverviewData(
    val logger: DashboardPeriodAnalytics,
    val sessionsApi: ReportRepository,
    val conversionApi: ReportFetcher,
    val ordersApi: ReportRepository2,
    val settings: PeriodRangeCalculator,
    val numberFormatter: ReportFormatter
) {
    /**
     * Exposed as a Lazy, so callers read the resolver through value.
     */
    val resources: Lazy<ResourceResolver> = KoinInjection.injectLazy(ResourceResolver::class.java)

    fun toChartEntries(
        dataId: String,
        dataset: ArrayList<ReportDetailsDataset>?,
    ): ArrayList<Entry>? {
        // Example: for rows [a, b with no matching value, c], the points are (0, a) and (2, c).
        if (dataset.isNullOrEmpty()) return null
        // Each dataset element gives one point with x set to its index. A row with no matching
        // dataId, a null value or no start time is dropped, leaving a gap in x.
        return dataset.indices.mapNotNullTo(ArrayList()) {
            val value = dataset[it].data?.firstOrNull { data -> data.dataId == dataId }?.dataValue
            if (value == null || dataset[it].startTimeStamp == null) null else Entry(
                it.toFloat(),
                value
            )
        }
    }

    fun percentChange(
        dataId: String,
        aggregatedData: ArrayList<ReportDetailsAggregatedData>?
    ): ReportDetailsGrowth? {
        val percent =
            aggregatedData?.firstOrNull { it.dataId == dataId }?.dataValue
        // The percent is null when the list is null or has no matching dataId, and it is passed to
        // toGrowth unchanged.
        return numberFormatter.toGrowth(percent)
    }

    fun findValue(dataId: String, aggregatedData: ArrayList<ReportDetailsAggregatedData>?): Float? {
        return aggregatedData?.firstOrNull { it.dataId == dataId }?.dataValue
    }
}
