/*
 * Builds the visitors-to-orders conversion report on top of ChartDataBuilder. loadPeriodData is
 * the entry point. It calls fetchResponse, which asks the ReportFetcher for one period, records a
 * no-data analytics event if the fetch fails, and hands the response (or null) to the inherited
 * buildProportionalData. The overrides supply the metric-specific pieces: the chart series, six
 * aggregated table rows and the summary for a selected point. The companion's extractMetrics turns
 * the raw list of data ids into percent values and growth figures that the table rows share.
 */
package reports.conversion

import analytics.reports.ReportAnalytics
import app.auth3.Analytics
import app.reports.dates.PeriodCalculator
import app.reports.dates.TimescaleDateFormatter
import app.reports.period2.ReportPeriodUtils
import app.reports3.ComparePeriod
import app.reports3.ReportFormatter
import app.reports3.ReportsMetric
import app.reports3.ReportsSettings
import app.reports3.ReportsTimescale
import app.reports3.TimeRangeProvider
import app.reports4.ReportFetcher
import resources.StringResources
import conversionmodel.ConversionMetrics
import conversionmodel.ConversionReport
import report.data.ChartDataBuilder
import report.data.ReportDetailsAggregatedData
import report.data.ReportDetailsDataset
import reports2.ReportsAggregatedData
import reports2.ReportsLineChartData
import reports2.ReportsLineChartDataSet
import reports2.ReportsLineChartSelectedValues

/**
 * Only source, errorReporter, storeContext and formatter are kept as fields here; the other
 * constructor arguments go straight to ChartDataBuilder.
 */
class VisitorsToOrdersReport(
  private val source: ReportFetcher,
  private val errorReporter: ReportAnalytics,
  private val storeContext: Analytics,
  timeRangeProvider: TimeRangeProvider,
  timescaleFormatter: TimescaleDateFormatter,
  private val formatter: ReportFormatter,
  settings: ReportsSettings,
  periodCalculator: PeriodCalculator
) : ChartDataBuilder<ConversionReport>(timeRangeProvider, formatter, timescaleFormatter, periodCalculator, settings) {
    /**
     * Each Pair's first element is passed as the date and its second as the value. A null Pair,
     * such as a missing compare point, sends null for both to the formatters.
     */
    override fun createSummary(timescale: ReportsTimescale, actual: Pair<Long, Float>?, compare: Pair<Long, Float>?): ReportsLineChartSelectedValues {
        val currentValue = formatter.formatAbsolute(actual?.second)
        val previousValue = formatter.formatAbsolute(compare?.second)
        val currentSummaryDate = labelFormatter.formatDate(timescale, actual?.first)
        val previousSummaryDate = labelFormatter.formatDate(timescale, compare?.first)
        return ReportsLineChartSelectedValues(currentValue, currentSummaryDate, previousValue, previousSummaryDate)
    }
    
    /**
     * Produces six rows in a fixed order, with visitors-to-orders first. Each row holds the
     * current and compare values (both already scaled by extractMetrics), a row id, a label
     * resource and the current period's growth. The compare period's growth values are never read.
     */
    override fun buildAggregatedData(actual: ArrayList<ReportDetailsAggregatedData>?, compare: ArrayList<ReportDetailsAggregatedData>?): ReportsAggregatedData {
        val currentAggregatedUiData = extractMetrics(actual)
        val previousAggregatedUiData = extractMetrics(compare)
        
        val rows = listOf(
            createHeader(formatter.formatAbsolute(currentAggregatedUiData?.visitorsToOrders), formatter.formatAbsolute(previousAggregatedUiData?.visitorsToOrders), "visitors_to_orders", StringResources.Reports_Orders_Table_VisitorsToCustomers, currentAggregatedUiData?.visitorsToOrdersGrowth),
            createHeader(formatter.formatAbsolute(currentAggregatedUiData?.newVisitorsToOrders), formatter.formatAbsolute(previousAggregatedUiData?.newVisitorsToOrders), "new_visitors_to_orders", StringResources.Reports_Orders_Table_NewVisitorsToOrders, currentAggregatedUiData?.newVisitorsToOrdersGrowth),
            createHeader(formatter.formatAbsolute(currentAggregatedUiData?.returningVisitorsToOrders), formatter.formatAbsolute(previousAggregatedUiData?.returningVisitorsToOrders), "returning_visitors_to_orders", StringResources.Reports_Orders_Table_ReturningVisitorsToOrders, currentAggregatedUiData?.returningVisitorsToOrdersGrowth),
            createHeader(formatter.formatAbsolute(currentAggregatedUiData?.visitorsWithRepeatOrdersToOrders), formatter.formatAbsolute(previousAggregatedUiData?.visitorsWithRepeatOrdersToOrders), "visitors_with_repeat_orders_to_orders", StringResources.Reports_Orders_Table_VisitorsRepeatToOrders, currentAggregatedUiData?.visitorsWithRepeatOrdersToOrdersGrowth),
            createHeader(formatter.formatAbsolute(currentAggregatedUiData?.mobileVisitorsToOrders), formatter.formatAbsolute(previousAggregatedUiData?.mobileVisitorsToOrders), "mobile_visitors_to_orders", StringResources.Reports_Orders_Table_MobileVisitorsToOrders, currentAggregatedUiData?.mobileVisitorsToOrdersGrowth),
            createHeader(formatter.formatAbsolute(currentAggregatedUiData?.desktopVisitorsToOrders), formatter.formatAbsolute(previousAggregatedUiData?.desktopVisitorsToOrders), "desktop_visitors_to_orders", StringResources.Reports_Orders_Table_DesktopVisitorsToOrders, currentAggregatedUiData?.desktopVisitorsToOrdersGrowth)
        )
        // The first row doubles as the headline summary, so reordering the list changes the
        // summary. hasComparePeriod depends only on whether a compare list was given: an empty
        // compare list still yields all-zero metrics and counts as a compare period.
        return ReportsAggregatedData(
            hasComparePeriod = previousAggregatedUiData != null,
            summaryValue = rows[0].selected,
            summaryGrowth = rows[0].growth,
            aggregatedData = rows)
    }
    
    /**
     * The chart uses the "visitorsToOrders" series, and PercentScaler is passed along so raw
     * ratios can be shown as percents, for example 0.25 as 25.
     */
    override fun buildDataset(actual: ArrayList<ReportDetailsDataset>?, timescale: ReportsTimescale): ReportsLineChartDataSet? = buildEntryDataset(actual, timescale, "visitorsToOrders", PercentScaler)

    
    /**
     * compare is passed through to the fetch, and the period becomes a string key via
     * ReportPeriodUtils. networkTimescale plays no part in fetching; it is only stored on the
     * result as compareTimescale.
     */
    override suspend fun loadPeriodData(start: Long, end: Long, logicalTimescale: ReportsTimescale, networkTimescale: ReportsTimescale, period: ComparePeriod, compare: Boolean): ConversionReport {
        val reports = fetchResponse(start, end, logicalTimescale, ReportPeriodUtils.periodKey(period), compare)
        // today holds whether end lies in the past, and is stored as isPastDate.
        val today = providers.isInPast(end)
        // max is the account's registration date and may be null; the branch below handles that
        // case.
        val max = storeContext.getAccountSettings().registrationDate
        // With no first data date this is always true. Otherwise it is true only when start falls
        // after the start of that date's day.
        val from = if (max != null) {
            val todayTime = max.time
            val startOfDay = providers.startOfDay(todayTime)
            // isAfter is strict, so a start exactly at the start of the registration day gives
            // false, while a start one millisecond later gives true.
            providers.toZonedDateTime(start).isAfter(startOfDay)
        } else {
            true
        }
        // rangeText and rangeGrowth are read from the built chart data, so each is null when its
        // dataset or aggregated data is absent; from is stored as isToday.
        return ConversionReport(startDate = start, endDate = end, reports = reports, rangeText = reports.actualPeriodDataSet?.title, rangeGrowth = reports.aggregatedUiData?.summaryGrowth, compareTimescale = networkTimescale, isPastDate = today, isToday = from)
    }
    
    /**
     * The fetch returns a Result, so a failure throws nothing here. The error is sent to analytics
     * under the CONVERSION metric, and buildProportionalData receives null instead of data.
     */
    suspend fun fetchResponse(startDate: Long, endDate: Long, logicalTimescale: ReportsTimescale, period: String, compare: Boolean): ReportsLineChartData {
        val result = source.fetchReport(startDate, endDate, period, logicalTimescale.timescaleValue, compare)
        if (result.isFailure) {
            errorReporter.trackNoDataDisplayed(ReportsMetric.CONVERSION, result.exceptionOrNull())
        }
        return buildProportionalData(result.getOrNull(), logicalTimescale)
    }
    
    companion object {
        /**
         * Looks up values by data id in a flat list; find takes the first match, so a duplicate id
         * is ignored after its first entry. A null list gives null, which buildAggregatedData
         * treats as no compare period. A missing ratio id becomes 0, while a missing growth id
         * stays null. Example: a dataValue of 0.034 for "visitorsToOrders" gives 3.4, and a growth
         * of 12.5 stays 12.5.
         */
        fun extractMetrics(reports: ArrayList<ReportDetailsAggregatedData>?): ConversionMetrics? {
            if (reports == null) {
                return null
            }
            val visitorsToOrdersValue = reports.find { it.dataId == "visitorsToOrders" }?.dataValue ?: 0f
            val newVisitorsToOrdersValue = reports.find { it.dataId == "newVisitorsToOrders" }?.dataValue ?: 0f
            // The data ids differ from the property names: returning visitors read
            // "repeatVisitorsToOrders", and visitors with repeat orders read
            // "visitorsWithOrdersToOrders".
            val returningVisitorsToOrdersValue = reports.find { it.dataId == "repeatVisitorsToOrders" }?.dataValue ?: 0f
            val visitorsWithRepeatOrdersToOrdersValue = reports.find { it.dataId == "visitorsWithOrdersToOrders" }?.dataValue ?: 0f
            val mobileVisitorsToOrdersValue = reports.find { it.dataId == "mobileVisitorsToOrders" }?.dataValue ?: 0f
            val desktopVisitorsToOrdersValue = reports.find { it.dataId == "desktopVisitorsToOrders" }?.dataValue ?: 0f
            // Each growth id is its ratio's id plus the PeriodOverPeriodPercent suffix. Growth
            // values have no default, so a missing growth is passed on as null rather than 0.
            val visitorsToOrdersGrowth = reports.find { it.dataId == "visitorsToOrdersPeriodOverPeriodPercent" }?.dataValue
            val newVisitorsToOrdersGrowth = reports.find { it.dataId == "newVisitorsToOrdersPeriodOverPeriodPercent" }?.dataValue
            val returningVisitorsToOrdersGrowth = reports.find { it.dataId == "repeatVisitorsToOrdersPeriodOverPeriodPercent" }?.dataValue
            val visitorsWithRepeatOrdersToOrdersGrowth = reports.find { it.dataId == "visitorsWithOrdersToOrdersPeriodOverPeriodPercent" }?.dataValue
            val mobileVisitorsToOrdersGrowth = reports.find { it.dataId == "mobileVisitorsToOrdersPeriodOverPeriodPercent" }?.dataValue
            val desktopVisitorsToOrdersGrowth = reports.find { it.dataId == "desktopVisitorsToOrdersPeriodOverPeriodPercent" }?.dataValue
            // Ratios are scaled to percent; growth values are passed through unchanged.
            return ConversionMetrics(
                visitorsToOrders = visitorsToOrdersValue * 100f,
                newVisitorsToOrders = newVisitorsToOrdersValue * 100f,
                returningVisitorsToOrders = returningVisitorsToOrdersValue * 100f,
                visitorsWithRepeatOrdersToOrders = visitorsWithRepeatOrdersToOrdersValue * 100f,
                mobileVisitorsToOrders = mobileVisitorsToOrdersValue * 100f,
                desktopVisitorsToOrders = desktopVisitorsToOrdersValue * 100f,
                visitorsToOrdersGrowth = visitorsToOrdersGrowth,
                newVisitorsToOrdersGrowth = newVisitorsToOrdersGrowth,
                returningVisitorsToOrdersGrowth = returningVisitorsToOrdersGrowth,
                visitorsWithRepeatOrdersToOrdersGrowth = visitorsWithRepeatOrdersToOrdersGrowth,
                mobileVisitorsToOrdersGrowth = mobileVisitorsToOrdersGrowth,
                desktopVisitorsToOrdersGrowth = desktopVisitorsToOrdersGrowth)
        }
    }
}
