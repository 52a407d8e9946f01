/*
 * Builds the orders card from an orders report fetched for the from–to range. The card shows the
 * "ordersPlaced" count as its value, a footnote with the formatted "revenue" total, growth from
 * the period-over-period aggregate, and chart points. It follows the same path as the other
 * loaders: fetch, log on failure, fall back to an empty card. It reads the report through
 * OverviewData's helpers and string resources.
 */
package report.overview

import app.reports.period2.ReportPeriodUtils
import app.reports.store.ReportsStoreUiData
import app.reports3.ComparePeriod
import app.reports3.ReportsMetric
import com.github.mikephil.charting.data.Entry
import resources.StringResources

internal class OrdersLoader(
    private val overview: OverviewData,
    private val from: Long,
    private val to: Long,
    private val filter: String,
    private val compare: Boolean
) {
    suspend fun load(): ReportsStoreUiData? {
        val previousPeriod = ReportPeriodUtils.periodKey(ComparePeriod.PREVIOUS_PERIOD)
        val result = overview.ordersApi.fetchOrdersReport(from, to, previousPeriod, filter, compare)
        val report = result.getOrNull()

        if (result.isFailure) {
            overview.logger.trackNoDataDisplayed(
                "reports_overview",
                result.exceptionOrNull()
            )
        }

        return if (report != null) {
            val aggregates = report.aggregatedData
            // A missing aggregate defaults to 0, so the card shows a zero count or sum rather than
            // having no value.
            val totalOrders = overview.findValue("ordersPlaced", aggregates) ?: 0f
            val formattedValue = overview.numberFormatter.formatCount(totalOrders)

            val totalOrderSum = overview.findValue("revenue", aggregates) ?: 0f
            val formattedOrderSum = overview.numberFormatter.formatDecimal(totalOrderSum)
            // The footnote receives the formatted sum under the "orderSum" argument.
            val description = overview.resources.value.getStringWithArgs(
                StringResources.Reports_MainSection_Orders_Revenue_Footnote,
                "orderSum" to formattedOrderSum
            )

            val percentChange = overview.percentChange(
                "ordersPlacedPeriodOverPeriodPercent",
                aggregates
            )
            // Points are copied unchanged into a new list, and a null or empty dataset leaves
            // entries null.
            val entries = overview.toChartEntries("ordersPlaced", report.dataset)
                ?.mapTo(ArrayList()) { Entry(it.x, it.y) }

            val containsValues = entries?.any { it.y != 0f } ?: false

            // These arguments are positional, so they must stay in the constructor's parameter
            // order.
            ReportsStoreUiData(
                ReportsMetric.ORDERS,
                containsValues,
                formattedValue,
                description,
                percentChange,
                entries
            )
        } else { // found no report
            ReportsStoreUiData(
                ReportsMetric.ORDERS,
                containsValues = false,
            )
        }
    }
}
