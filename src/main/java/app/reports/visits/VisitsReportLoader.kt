/*
 * Builds one period of the visits report: total-traffic chart data with its summary table, plus
 * device and new-versus-returning splits, all packed into a VisitorsPeriodData. loadPeriodData is
 * the entry point. It runs three repository fetches side by side, and the traffic fetch goes
 * through loadSummary into the base builder. The other overrides of ChartDataBuilder turn raw
 * aggregated rows, dataset rows and selected chart points into header cells, the line series and
 * point labels. Failed fetches do not abort the load. The traffic failure is reported to
 * analytics, while device and customer failures simply leave their lists empty.
 */
package app.reports.visits

import analytics.reports.ReportAnalytics
import app.reports3.ReportFormatter
import api.ReportRepository
import app.reports3.ReportsSettings
import app.auth3.Analytics
import app.reports.period2.ReportPeriodUtils
import app.reports3.ComparePeriod
import app.reports.dates.PeriodCalculator
import app.reports3.ReportsMetric
import app.reports3.ReportsTimescale
import app.reports3.TimeRangeProvider
import app.reports.dates.TimescaleDateFormatter
import app.visitors.VisitorsAggregatedData
import app.visitors.VisitorsPeriodData
import strings.StringResources
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import report.data.ChartDataBuilder
import report.data.ReportDetailsAggregatedData
import report.data.ReportDetailsDataset
import reports2.ReportsAggregatedData
import reports2.ReportsLineChartData
import reports2.ReportsLineChartDataSet
import reports2.ReportsLineChartSelectedValues
import reports2.ReportsProportionalData
import reports2.ReportsProportionalTextWrapperDefault
import reports2.ProportionalTextWrapperResId

/**
 * The last five constructor arguments go straight to ChartDataBuilder. The bodies below reach
 * providers, labelFormatter and dateUtils through the base class's members of those names.
 */
internal class VisitsReportLoader(
    private val api2: ReportRepository,
    private val errorReporter: ReportAnalytics,
    private val sessionStore: Analytics,
    providers: TimeRangeProvider,
    labelFormatter: ReportFormatter,
    dateUtils: TimescaleDateFormatter,
    periodCalculator: PeriodCalculator,
    settings: ReportsSettings,
) : ChartDataBuilder<VisitorsPeriodData>(providers, labelFormatter, dateUtils, periodCalculator, settings) {

    /**
     * The comparison period arrives already converted to its string key by the caller. A failed
     * fetch is tracked as "no data displayed" for the visitors metric and is not rethrown. The
     * null payload from getOrNull still goes to buildProportionalData, so the caller gets chart
     * data back rather than the fetch's exception.
     */
    private suspend fun loadSummary(
        startTimestamp: Long, endTimestamp: Long,
        timescale: ReportsTimescale, comparePeriod: String, force: Boolean,
    ): ReportsLineChartData {
        val result = api2.fetchAllTraffic(startTimestamp, endTimestamp, comparePeriod, timescale.timescaleValue, force)
        if (result.isFailure) {
            errorReporter.trackNoDataDisplayed(ReportsMetric.VISITORS, result.exceptionOrNull())
        }
        return buildProportionalData(result.getOrNull(), timescale)
    }

    /**
     * Looks each metric up by its dataId and takes the first matching row. A missing base metric
     * becomes 0.0f, but a missing period-over-period percent stays null. For example, rows lacking
     * "bounceRate" give bounceRate 0.0f and bounceRatePercent null. A null list yields null, which
     * callers treat as "no data for this side".
     */
    private fun parseSummary(data: ArrayList<ReportDetailsAggregatedData>?): VisitorsAggregatedData? =
        data?.let {
            VisitorsAggregatedData(
                totalVisits = it.firstOrNull { it.dataId == "totalSessions" }?.dataValue ?: 0.0f,
                totalVisitors = it.firstOrNull { it.dataId == "totalVisitors" }?.dataValue ?: 0.0f,
                visitDuration = it.firstOrNull { it.dataId == "averageSessionDuration" }?.dataValue ?: 0.0f,
                visitsPerVisitor = it.firstOrNull { it.dataId == "sessionsPerVisitor" }?.dataValue ?: 0.0f,
                viewedPages = it.firstOrNull { it.dataId == "averageNumberOfViewedPagesPerSession" }?.dataValue
                    ?: 0.0f,
                bounceRate = it.firstOrNull { it.dataId == "bounceRate" }?.dataValue ?: 0.0f,
                totalVisitsPercent = it.firstOrNull { it.dataId == "totalSessionsPeriodOverPeriodPercent" }?.dataValue,
                totalVisitorsPercent = it.firstOrNull { it.dataId == "totalVisitorsPeriodOverPeriodPercent" }?.dataValue,
                visitDurationPercent = it.firstOrNull { it.dataId == "averageSessionDurationPeriodOverPeriodPercent" }?.dataValue,
                visitsPerVisitorPercent = it.firstOrNull { it.dataId == "sessionsPerVisitorPeriodOverPeriodPercent" }?.dataValue,
                viewedPagesPercent = it.firstOrNull { it.dataId == "averageNumberOfViewedPagesPerSessionPeriodOverPeriodPercent" }?.dataValue,
                bounceRatePercent = it.firstOrNull { it.dataId == "bounceRatePeriodOverPeriodPercent" }?.dataValue,
            )
        }

    /**
     * current and compare are (timestamp, value) pairs for the selected chart point. A null pair
     * passes nulls to both formatters, so that side's value and date text come from how the
     * formatters handle null.
     */
    override fun createSummary(
        timescale: ReportsTimescale,
        current: Pair<Long, Float>?,
        compare: Pair<Long, Float>?,
    ) = ReportsLineChartSelectedValues(
        actualValue = dateUtils.formatCount(current?.second),
        actualDateText = labelFormatter.formatDate(timescale, current?.first),
        previousValue = dateUtils.formatCount(compare?.second),
        previousDateText = labelFormatter.formatDate(timescale, compare?.first),
    )

    /**
     * Only the current period's percents feed each header's growth. compareData contributes just
     * the formatted previous value, so its own percent fields are never read here.
     */
    override fun buildAggregatedData(
        data: ArrayList<ReportDetailsAggregatedData>?,
        compareData: ArrayList<ReportDetailsAggregatedData>?,
    ): ReportsAggregatedData {
        val parsedData = parseSummary(data)
        val compareParsedData = parseSummary(compareData)
        val totalVisitorsData = createHeader(
            dateUtils.formatCount(parsedData?.totalVisitors), dateUtils.formatCount(compareParsedData?.totalVisitors),
            "visitors", StringResources.Reports_Visits_Table_TotalVisitors,
            parsedData?.totalVisitorsPercent
        )
        val totalVisitData = createHeader(
            dateUtils.formatCount(parsedData?.totalVisits), dateUtils.formatCount(compareParsedData?.totalVisits),
            "visits", StringResources.Reports_Visits_Table_TotalSessions,
            parsedData?.totalVisitsPercent
        )
        // Duration uses the session-duration formatter, unlike the count and percent formatters
        // used for the other rows.
        val visitDurationData = createHeader(
            dateUtils.formatSessionDuration(parsedData?.visitDuration), dateUtils.formatSessionDuration(compareParsedData?.visitDuration),
            "duration", StringResources.Reports_Visits_Table_AverageSession,
            parsedData?.visitDurationPercent
        )
        val visitsPerVisitorData = createHeader(
            dateUtils.formatPercent(parsedData?.visitsPerVisitor), dateUtils.formatPercent(compareParsedData?.visitsPerVisitor),
            "visits_per_visitor", StringResources.Reports_Visits_Table_SessionsPerVisitors,
            parsedData?.visitsPerVisitorPercent
        )
        val viewedPagesData = createHeader(
            dateUtils.formatPercent(parsedData?.viewedPages), dateUtils.formatPercent(compareParsedData?.viewedPages),
            "viewed_pages", StringResources.Reports_Visits_Table_ViewedPages,
            parsedData?.viewedPagesPercent
        )
        val bounceRateData = createHeader(
            dateUtils.formatPercent(parsedData?.bounceRate), dateUtils.formatPercent(compareParsedData?.bounceRate),
            "bounce_rate", StringResources.Reports_Visits_Table_BounceRate,
            parsedData?.bounceRatePercent
        )

        // This list order is the order the six header rows are handed on in.
        val aggregatedData = listOf(
            totalVisitorsData, totalVisitData, visitDurationData, visitsPerVisitorData,
            viewedPagesData, bounceRateData,
        )
        // The summary takes total visits rather than visitors, matching the "totalSessions" series
        // plotted by buildDataset. The compare flag depends only on whether the compare rows list
        // was non-null, not on its contents.
        return ReportsAggregatedData(
            hasComparePeriod = compareParsedData != null,
            summaryValue = totalVisitData.selected,
            summaryGrowth = totalVisitData.growth,
            aggregatedData = aggregatedData,
        )
    }

    /**
     * The line chart plots only the "totalSessions" series, unscaled.
     */
    override fun buildDataset(
        data: ArrayList<ReportDetailsDataset>?,
        timescale: ReportsTimescale
    ): ReportsLineChartDataSet? =
        buildEntryDataset(
            list = data,
            timescale = timescale,
            key = "totalSessions",
            function = null
        )

    /**
     * The three async blocks run concurrently inside coroutineScope. The awaits below run only
     * after the enabled flags are computed, so those flag computations overlap the network work.
     * If any block throws instead of returning a failed Result, the scope cancels the others and
     * the exception propagates out of this call. previousTimescale, not timescale, is what ends up
     * stored as timeScale.
     */
    override suspend fun loadPeriodData(
        startTimestamp: Long, endTimestamp: Long,
        timescale: ReportsTimescale, previousTimescale: ReportsTimescale,
        comparePeriod: ComparePeriod, force: Boolean
    ): VisitorsPeriodData = coroutineScope {
        val chartData = async {
            loadSummary(
                startTimestamp, endTimestamp, timescale, ReportPeriodUtils.periodKey(comparePeriod), force
            )
        }
        val deviceData = async {
            api2.fetchVisitorsByDeviceDataset(startTimestamp, endTimestamp, force)
        }
        val customersData = async {
            api2.fetchNewVsReturningVisitors(
                startTimestamp, endTimestamp, ReportPeriodUtils.periodKey(comparePeriod), force
            )
        }
        val isNextPeriodEnabled =
            providers.isInPast(endTimestamp)
        // The first-data date (the store's registration: nothing is recorded before it) is
        // normalised to the start of its day, so the comparison below ignores time of day.
        val firstDate =
            sessionStore.getAccountSettings().registrationDate?.let { providers.startOfDay(it.time) }
        // Going back is allowed when no registration date is known, or when the period starts
        // strictly after the start of the registration day. For example, with registration at
        // 10:30 on some day, a period starting at that day's midnight equals firstDate, so isAfter
        // is false and the previous button is disabled.
        val isPrevPeriodEnabled = firstDate == null || providers.toZonedDateTime(startTimestamp).isAfter(firstDate)
        val summary = chartData.await()
        // Device and customer failures are not reported anywhere. getOrNull turns them into null,
        // and the builders below then fall back to empty lists.
        val devices = deviceData.await().getOrNull()
        val customers = customersData.await().getOrNull()

        // textPeriod and growthValue are read from the built chart data, so both are null when
        // that data has no current dataset or aggregated UI data.
        VisitorsPeriodData(
            startTimestamp = startTimestamp,
            endTimestamp = endTimestamp,
            chartData = summary,
            textPeriod = summary.actualPeriodDataSet?.title,
            growthValue = summary.aggregatedUiData?.summaryGrowth,
            timeScale = previousTimescale,
            isNextPeriodEnabled = isNextPeriodEnabled,
            isPrevPeriodEnabled = isPrevPeriodEnabled,
            customersData = customers?.let {
                // Only the first "new_visitors" row and the first "returning_visitors" row are
                // kept, always in that order and regardless of orderBy. Any other data points are
                // dropped, and a missing one just shortens the list. Each kept row keeps its
                // percentage and orderBy and gets its localized label.
                listOfNotNull(
                    it.find { it.dataPointId == "new_visitors" },
                    it.find { it.dataPointId == "returning_visitors" },
                ).map { data ->
                    ReportsProportionalData(
                        data.percentage,
                        when (data.dataPointId) {
                            "new_visitors" -> ProportionalTextWrapperResId(StringResources.Reports_Visits_Chart_BySession_NewVisitors)
                            "returning_visitors" -> ProportionalTextWrapperResId(StringResources.Reports_Visits_Chart_BySession_ReturningVisitors)
                            else -> ReportsProportionalTextWrapperDefault(data.dataPointId)
                        },
                        data.orderBy
                    )
                }
            } ?: emptyList(),
            devicesData = devices?.let {
                // Same selection as the customer split, over "desktop", "mobile" and
                // "unrecognized" in that fixed order. Missing categories are omitted rather than
                // shown as zero.
                listOfNotNull(
                    it.find { it.dataPointId == "desktop" },
                    it.find { it.dataPointId == "mobile" },
                    it.find { it.dataPointId == "unrecognized" },
                ).map { data ->
                    ReportsProportionalData(
                        data.percentage,
                        when (data.dataPointId) {
                            "desktop" -> ProportionalTextWrapperResId(StringResources.Reports_Visits_Chart_ByDevice_Desktop)
                            "mobile" -> ProportionalTextWrapperResId(StringResources.Reports_Visits_Chart_ByDevice_Mobile)
                            "unrecognized" -> ProportionalTextWrapperResId(StringResources.Reports_Visits_Chart_ByDevice_Unrecognized)
                            else -> ReportsProportionalTextWrapperDefault(data.dataPointId)
                        },
                        data.orderBy
                    )
                }
            } ?: emptyList(),
        )
    }
}
