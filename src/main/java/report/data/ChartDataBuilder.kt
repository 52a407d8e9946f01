/*
 * Turns report details into line-chart data for a report screen, and leaves the per-report parts
 * to subclasses that are generic in the period data they load. buildProportionalData is the main
 * path: it asks the subclass's buildDataset for the current and compare series, sizes the y axis
 * from the larger rounded peak of the two, and adds the subclass's aggregated summary.
 * buildEntryDataset is a helper that a buildDataset implementation can use to pull one keyed value
 * out of each dataset row. storeSettings writes the chosen period and timestamps into the shared
 * settings object.
 */
package report.data

import app.reports.dates.PeriodCalculator
import app.reports.dates.TimescaleDateFormatter
import app.reports3.ComparePeriod
import app.reports3.ReportFormatter
import app.reports3.ReportsPeriod
import app.reports3.ReportsSettings
import app.reports3.ReportsTimescale
import app.reports3.TimeRangeProvider
import com.github.mikephil.charting.data.Entry
import kotlinx.coroutines.Dispatchers
import reports2.ReportsAggregatedCompareData
import reports2.ReportsAggregatedData
import reports2.ReportsLineChartData
import reports2.ReportsLineChartDataSet
import reports2.ReportsLineChartSelectedValues
import kotlin.math.roundToInt

abstract class ChartDataBuilder<PeriodData>(
    val providers: TimeRangeProvider,
    val dateUtils: ReportFormatter,
    val labelFormatter: TimescaleDateFormatter,
    val valueFormatter: PeriodCalculator,
    val settings: ReportsSettings) {

    val dispatcher = Dispatchers.Default

    companion object {
        @JvmStatic
        fun findMaxY(list: List<Entry>?): Int {
            // Rounds the largest y value to an Int, so peaks of 3.4 and 7.6 give 8; a null or
            // empty list gives 0.
            return list?.takeIf { it.isNotEmpty() }
                ?.maxOfOrNull { it.y }
                ?.roundToInt()
                ?:0
        }
    }

    /**
     * Copies the five arguments straight into settings with no checks, and any timestamps left out
     * are stored as their -1 default.
     */
    fun storeSettings(
        rangeType: ReportsPeriod,
        comparePeriod: ComparePeriod,
        endTimestamp: Long = -1,
        customStartTimestamp: Long = -1,
        customEndTimestamp: Long = -1) {
        settings.let {
            it.reportsLastPeriod = rangeType
            it.reportsLastComparePeriod = comparePeriod
            it.reportsLastEndTimestamp = endTimestamp
            it.reportsLastCustomStartTimestamp = customStartTimestamp
            it.reportsLastCustomEndTimestamp = customEndTimestamp
        }
    }

    abstract fun createSummary(
        timescale: ReportsTimescale,
        current: Pair<Long, Float>?,
        previous: Pair<Long, Float>?
    ): ReportsLineChartSelectedValues?

    abstract suspend fun loadPeriodData(
        startTimestamp: Long,
        endTimestamp: Long,
        timescale: ReportsTimescale,
        compareTimescale: ReportsTimescale,
        filter: ComparePeriod,
        withComparison: Boolean): PeriodData

    /**
     * growth may be null and is passed to dateUtils.toGrowth as is, while the strings go into the
     * result unchanged, with comparison placed after analyticsValue.
     */
    fun createHeader(selected:String, comparison:String, analyticsValue: String, titleResId: Int, growth: Float?): ReportsAggregatedCompareData {
        val growthValue = dateUtils.toGrowth(growth)

        return ReportsAggregatedCompareData(selected, titleResId, analyticsValue, comparison, growthValue)
    }

    abstract fun buildAggregatedData(
        aggregatedData: ArrayList<ReportDetailsAggregatedData>?,
        comparePeriodAggregatedData: ArrayList<ReportDetailsAggregatedData>?): ReportsAggregatedData

    fun buildProportionalData(reportDetails: ReportDetails?, timescale: ReportsTimescale): ReportsLineChartData {

        // With no details the chart gets no series and a maximum of 0, not the floor of 8 used
        // below.
        if (reportDetails == null)
            return ReportsLineChartData(maximumY = 0)

        val actual = buildDataset(reportDetails.dataset, timescale)
        val compare = reportDetails.comparePeriodDataset?.let { buildDataset(it, timescale) }

        // The peak is rounded before it is scaled: a peak of 20 gives 24, and a peak of 5 gives 6,
        // which is raised to 8; a missing compare series counts as 0.
        val maxY = kotlin.math.max(findMaxY(actual?.entries), findMaxY(compare?.entries))
        // 20% headroom above the highest point, never below 8
        val maxProportionalY = kotlin.math.max(8, (maxY * 1.2).roundToInt())

        val aggregated = buildAggregatedData(reportDetails.aggregatedData, reportDetails.comparePeriodAggregatedData)

        return ReportsLineChartData(actual, compare, aggregated, maxProportionalY)
    }

    abstract fun buildDataset(dataset: ArrayList<ReportDetailsDataset>?, timescale: ReportsTimescale): ReportsLineChartDataSet?

    fun buildEntryDataset(list: ArrayList<ReportDetailsDataset>?, timescale: ReportsTimescale, key:String, function: ((Float)->Number)?): ReportsLineChartDataSet? {

        // A null or empty list gives no dataset at all, while rows that only lack data are skipped
        // one by one below.
        if (list.isNullOrEmpty())
            return null

        val size = list.size
        val entries = ArrayList<Entry>()
        val timestamps = ArrayList<Long>()

        for (i in 0 until size) {
            val timestamp = list[i].startTimeStamp
            // Only the first data item whose dataId equals key is read; a row with no match, no
            // data or no start timestamp goes into neither list, so entries and timestamps stay
            // the same length.
            val cnt = list[i].data?.find { it.dataId == key }?.dataValue
            if (timestamp != null && cnt != null) {
                // The optional function maps the raw value, and its Number result is turned back
                // into a Float; without a function the raw value is kept.
                val value = function?.invoke(cnt)?.toFloat() ?: cnt

                // x is the position in the dataset, not the timestamp
                entries.add(Entry(i.toFloat(), value))
                timestamps.add(timestamp)
            }
        }
        // The title spans the first and last kept timestamps, so skipped rows at either end narrow
        // it; if no row is kept, the title is empty and an empty dataset is still returned.
        val title = if (timestamps.isNotEmpty())
            labelFormatter.formatRange(timestamps.first(), timestamps.last(), timescale) else ""
        return ReportsLineChartDataSet(title, entries, timestamps)
    }
}
