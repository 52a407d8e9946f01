/*
 * Builds the orders report for one period: loadPeriodData starts two repository fetches at once,
 * the orders report behind the chart and table and the new-versus-repeat breakdown, and joins them
 * into an OrdersPeriodData. The orders report goes through loadSummary into the inherited
 * buildProportionalData. The overrides here give that builder the selected-point summary, the
 * table rows parsed from the aggregated values, and the line dataset of orders placed. Whether the
 * user may step to the next or previous period is worked out from the current time and the store's
 * registration day.
 */
package app.orders6

import analytics.reports.ReportAnalytics
import app.api2.ReportRepository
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
import resources.StringResources

/**
 * The orders report: orders placed over the period (the chart and the table's rows) and the share of
 * new and repeat orders.
 */
internal class OrdersReportLoader(
    private val source: ReportRepository,
    private val errorReporter: ReportAnalytics,
    private val storeContext: Analytics,
    timeRangeProvider: TimeRangeProvider,
    timescaleFormatter: TimescaleDateFormatter,
    private val formatter: ReportFormatter,
    settings: ReportsSettings,
    periodCalculator: PeriodCalculator
) : ChartDataBuilder<OrdersPeriodData>(timeRangeProvider, formatter, timescaleFormatter, periodCalculator, settings) {

    /**
     * comparePeriod is the key from ReportPeriodUtils.periodKey, and force is handed on unchanged
     * to the repository call.
     */
    private suspend fun loadSummary(
        startTimestamp: Long, endTimestamp: Long,
        timescale: ReportsTimescale, comparePeriod: String, force: Boolean,
    ): ReportsLineChartData {
        // A failed fetch is tracked for ORDERS, and an empty chart is built from the missing data.
        val result = source.fetchOrdersReport(startTimestamp, endTimestamp, comparePeriod, timescale.timescaleValue, force)
        if (result.isFailure) {
            errorReporter.trackNoDataDisplayed(ReportsMetric.ORDERS, result.exceptionOrNull())
        }
        // On failure getOrNull yields null, and that null is what the builder receives.
        return buildProportionalData(result.getOrNull(), timescale)
    }

    /**
     * A null list yields null ("no compare period"); in a present list a missing value is 0 and a
     * missing period-over-period percentage stays null.
     */
    private fun parseSummary(data: ArrayList<ReportDetailsAggregatedData>?): OrdersAggregatedData? =
        data?.let { list ->
            fun value(id: String) = list.firstOrNull { it.dataId == id }?.dataValue
            // Each field takes the first entry whose dataId matches, so a repeated id keeps its
            // first value. For example, a list holding only ordersPlaced = 12 gives ordersPlaced
            // 12f, every other count 0f and every percentage null.
            OrdersAggregatedData(
                ordersPlaced = value("ordersPlaced") ?: 0f,
                ordersPerCustomer = value("ordersPerCustomer") ?: 0f,
                itemsPerOrder = value("itemsPerOrder") ?: 0f,
                totalItemsSold = value("totalItemsSold") ?: 0f,
                revenue = value("revenue") ?: 0f,
                ordersPlacedPercent = value("ordersPlacedPeriodOverPeriodPercent"),
                ordersPerCustomerPercent = value("ordersPerCustomerPeriodOverPeriodPercent"),
                itemsPerOrderPercent = value("itemsPerOrderPeriodOverPeriodPercent"),
                totalItemsSoldPercent = value("totalItemsSoldPeriodOverPeriodPercent"),
                revenuePercent = value("revenuePeriodOverPeriodPercent"),
            )
        }

    /**
     * Formats the point selected in each period: the pair's first element goes to the date label
     * and its second to the count, and a null pair passes null to both formatters.
     */
    override fun createSummary(
        timescale: ReportsTimescale,
        current: Pair<Long, Float>?,
        previous: Pair<Long, Float>?,
    ) = ReportsLineChartSelectedValues(
        actualValue = formatter.formatCount(current?.second),
        actualDateText = labelFormatter.formatDate(timescale, current?.first),
        previousValue = formatter.formatCount(previous?.second),
        previousDateText = labelFormatter.formatDate(timescale, previous?.first),
    )

    override fun buildAggregatedData(
        aggregatedData: ArrayList<ReportDetailsAggregatedData>?,
        comparePeriodAggregatedData: ArrayList<ReportDetailsAggregatedData>?,
    ): ReportsAggregatedData {
        val current = parseSummary(aggregatedData)
        // A null compare list leaves previous null, so every previous column is formatted from
        // null.
        val previous = parseSummary(comparePeriodAggregatedData)
        // The rows in the order of the screen's table; the orders placed give the headline.
        val rows = listOf(
            createHeader(formatter.formatCount(current?.ordersPlaced), formatter.formatCount(previous?.ordersPlaced),
                "orders_placed", StringResources.Reports_Orders_Table_OrdersPlaces, current?.ordersPlacedPercent),
            createHeader(formatter.formatPercent(current?.ordersPerCustomer), formatter.formatPercent(previous?.ordersPerCustomer),
                "orders_per_customer", StringResources.Reports_Orders_Table_OrdersPerCustomer, current?.ordersPerCustomerPercent),
            createHeader(formatter.formatPercent(current?.itemsPerOrder), formatter.formatPercent(previous?.itemsPerOrder),
                "items_per_order", StringResources.Reports_Orders_Table_ItemsPerOrder, current?.itemsPerOrderPercent),
            createHeader(formatter.formatCount(current?.totalItemsSold), formatter.formatCount(previous?.totalItemsSold),
                "total_items_sold", StringResources.Reports_Orders_Table_TotalItemsSold, current?.totalItemsSoldPercent),
            createHeader(formatter.formatDecimal(current?.revenue), formatter.formatDecimal(previous?.revenue),
                "revenue", StringResources.Reports_Orders_Table_StoreRevenue, current?.revenuePercent),
        )
        // hasComparePeriod depends only on whether the compare list was present. An empty but
        // non-null list still gives a previous summary of zeros and counts as a compare period.
        // The headline is read from rows[0], so the orders-placed row must stay first.
        return ReportsAggregatedData(
            hasComparePeriod = previous != null,
            summaryValue = rows[0].selected,
            summaryGrowth = rows[0].growth,
            aggregatedData = rows,
        )
    }

    /** The line chart plots the orders placed, unscaled. */
    override fun buildDataset(dataset: ArrayList<ReportDetailsDataset>?, timescale: ReportsTimescale): ReportsLineChartDataSet? =
        buildEntryDataset(dataset, timescale, "ordersPlaced", null)

    /**
     * coroutineScope returns only after both async fetches have finished, so the two requests run
     * side by side and the result is built from both.
     */
    override suspend fun loadPeriodData(
        startTimestamp: Long, endTimestamp: Long,
        timescale: ReportsTimescale, compareTimescale: ReportsTimescale,
        filter: ComparePeriod, withComparison: Boolean
    ): OrdersPeriodData = coroutineScope {
        val periodKey = ReportPeriodUtils.periodKey(filter)
        // withComparison is passed as loadSummary's force flag, and the breakdown fetch receives
        // it as its last argument.
        val chartData = async { loadSummary(startTimestamp, endTimestamp, timescale, periodKey, withComparison) }
        val newVsRepeat = async { source.fetchProportionalReport(startTimestamp, endTimestamp, periodKey, withComparison) }
        // Going forward is allowed once the period's end lies in the past; going back while the period
        // starts after the day of the store's first data (its registration), or when that is unknown.
        val isNextPeriodEnabled = providers.isInPast(endTimestamp)
        // The registration time is cut to the start of its day. With registration at 15:30 on some
        // day, a period starting at 00:00 that day is not after it, so going back is off; a period
        // starting on the next day leaves it on.
        val firstDate = storeContext.getAccountSettings().registrationDate?.let { providers.startOfDay(it.time) }
        val isPrevPeriodEnabled = firstDate == null || providers.toZonedDateTime(startTimestamp).isAfter(firstDate)
        val summary = chartData.await()
        // A failed breakdown leaves the proportional view empty.
        val orders = newVsRepeat.await().getOrNull().orEmpty()
        // The title and growth are read from the built chart and stay null where it has no actual
        // dataset or aggregated data. Each breakdown entry becomes a proportional slice with its
        // percentage, a label wrapping its data point id, and its ordering value.
        OrdersPeriodData(
            startTimestamp,
            endTimestamp,
            summary,
            summary.actualPeriodDataSet?.title,
            summary.aggregatedUiData?.summaryGrowth,
            compareTimescale,
            isNextPeriodEnabled,
            isPrevPeriodEnabled,
            orders.map { ReportsProportionalData(it.percentage, ReportsProportionalTextWrapperDefault(it.dataPointId), it.orderBy) },
        )
    }
}
