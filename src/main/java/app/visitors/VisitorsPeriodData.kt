/*
 * Carries the report data for one visitor period: its time range, chart, growth value, timescale,
 * navigation flags, and the customer and device breakdowns. ReportsConfig is implemented by
 * returning these fields directly, with no computation. The customer and device lists take no part
 * in the interface.
 */
package app.visitors

import reports2.ReportsConfig
import reports2.ReportsLineChartData
import reports2.ReportsProportionalData
import app.reports3.ReportDetailsGrowth
import app.reports3.ReportsTimescale
import app.reports3.ReportsTimestamp as UnixTimestamp

internal data class VisitorsPeriodData(
    val startTimestamp: UnixTimestamp,
    val endTimestamp: UnixTimestamp,
    val chartData: ReportsLineChartData?,
    val textPeriod: String?,
    val growthValue: ReportDetailsGrowth?,
    val timeScale: ReportsTimescale,
    val isNextPeriodEnabled: Boolean,
    val isPrevPeriodEnabled: Boolean,
    val customersData: List<ReportsProportionalData>,
    val devicesData: List<ReportsProportionalData>,
) : ReportsConfig {
    override fun getPeriod(): ReportsTimescale = timeScale

    override fun isEnabled(): Boolean = isPrevPeriodEnabled

    /**
     * The UnixTimestamp values are returned where Long is expected, so this only compiles while
     * the alias resolves to Long.
     */
    override fun getLastUpdatedMillis(): Long = endTimestamp

    override fun getFilter(): ReportsLineChartData? = chartData

    override fun isSharingAllowed(): Boolean = isNextPeriodEnabled

    override fun getChartStyle(): ReportDetailsGrowth? = growthValue

    override fun getStartTime(): Long = startTimestamp

    override fun getTitle(): String? = textPeriod
}
