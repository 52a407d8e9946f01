package app.reports

import app.reports.period2.ReportPeriodUtils
import app.reports.store.ReportsStoreUiData
import app.reports3.ComparePeriod
import app.reports3.ReportsMetric
import report.data.ReportDetails
import report.overview.OverviewData

// The rows of the store reports screen, each read from its report against the previous period. A failed fetch is
// tracked and gives a row without a value, which the screen shows as "no data".

private fun previousPeriodKey(): String = ReportPeriodUtils.periodKey(ComparePeriod.PREVIOUS_PERIOD)

private fun OverviewData.reportOrNull(result: Result<ReportDetails>): ReportDetails? {
    result.exceptionOrNull()?.let { logger.trackNoDataDisplayed("store", it) }
    return result.getOrNull()
}

private fun OverviewData.row(
    type: ReportsMetric,
    report: ReportDetails?,
    dataId: String,
    format: (Float) -> String,
): ReportsStoreUiData {
    val entries = toChartEntries(dataId, report?.dataset)
    return ReportsStoreUiData(
        type = type,
        containsValues = !entries.isNullOrEmpty(),
        value = findValue(dataId, report?.aggregatedData)?.let(format),
        growth = percentChange(dataId + "PeriodOverPeriodPercent", report?.aggregatedData),
        entries = entries,
    )
}

/** Visitors: the sessions of the all-traffic report. */
internal suspend fun OverviewData.loadSessions(fromTime: Long, toTime: Long, timescale: String, refresh: Boolean): ReportsStoreUiData {
    val report = reportOrNull(sessionsApi.fetchAllTraffic(fromTime, toTime, previousPeriodKey(), timescale, refresh))
    return row(ReportsMetric.VISITORS, report, "totalSessions", numberFormatter::formatCount)
}

/** Orders: the orders placed, from the orders report. */
internal suspend fun OverviewData.loadOrders(fromTime: Long, toTime: Long, timescale: String, refresh: Boolean): ReportsStoreUiData {
    val report = reportOrNull(ordersApi.fetchOrdersReport(fromTime, toTime, previousPeriodKey(), timescale, refresh))
    return row(ReportsMetric.ORDERS, report, "ordersPlaced", numberFormatter::formatCount)
}

/** Conversion: the share of visitors who ordered, stored as a fraction and shown as a percent (0.034 is 3.4%). */
internal suspend fun OverviewData.loadConversion(fromTime: Long, toTime: Long, timescale: String, refresh: Boolean): ReportsStoreUiData {
    val report = reportOrNull(conversionApi.fetchReport(fromTime, toTime, previousPeriodKey(), timescale, refresh))
    return row(ReportsMetric.CONVERSION, report, "visitorsToOrders") { numberFormatter.formatAbsolute(it * 100f) }
}
