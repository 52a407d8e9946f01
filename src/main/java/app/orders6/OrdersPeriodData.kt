/*
 * Carries one report period's bounds, chart, title text, growth value and navigation flags, and
 * exposes them through ReportsConfig by mapping each interface getter onto a constructor field.
 * The private fields are reachable only through those getters.
 */
package app.orders6

import app.reports3.ReportDetailsGrowth
import app.reports3.ReportsTimescale
import app.reports3.ReportsTimestamp
import reports2.ReportsConfig
import reports2.ReportsLineChartData
import reports2.ReportsProportionalData

data class OrdersPeriodData(
    private val startTimestamp: ReportsTimestamp,
    private val endTimestamp: ReportsTimestamp,
    val chartData: ReportsLineChartData?,
    private val textPeriod: String?,
    private val growthValue: ReportDetailsGrowth?,
    private val timeScale: ReportsTimescale,
    val isNextPeriodEnabled: Boolean,
    val isPrevPeriodEnabled: Boolean,
    val newVsRepeatOrdersData: List<ReportsProportionalData>
) : ReportsConfig {
    override fun getPeriod(): ReportsTimescale = timeScale

    /**
     * Enabled state follows only the previous-period flag, and the next-period flag plays no part.
     */
    override fun isEnabled(): Boolean = isPrevPeriodEnabled

    override fun getLastUpdatedMillis(): ReportsTimestamp = endTimestamp

    override fun getFilter(): ReportsLineChartData? = chartData

    /**
     * Sharing permission follows the next-period flag.
     */
    override fun isSharingAllowed(): Boolean = isNextPeriodEnabled

    override fun getChartStyle(): ReportDetailsGrowth? = growthValue

    override fun getStartTime(): ReportsTimestamp = startTimestamp

    override fun getTitle(): String? = textPeriod
}
