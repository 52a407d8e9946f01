package conversionmodel

import app.reports3.ReportDetailsGrowth
import app.reports3.ReportsTimescale
import reports2.ReportsConfig
import reports2.ReportsLineChartData

/**
 * One period of the visitors-to-orders report: its bounds, chart and table, the period's title and
 * growth, and whether the next ([isPastDate]) and previous ([isToday]) periods may be opened.
 */
data class ConversionReport(
    val startDate: Long,
    val endDate: Long,
    val reports: ReportsLineChartData?,
    val rangeText: String?,
    val rangeGrowth: ReportDetailsGrowth?,
    val compareTimescale: ReportsTimescale,
    val isPastDate: Boolean,
    val isToday: Boolean,
) : ReportsConfig {
    override fun getPeriod(): ReportsTimescale = compareTimescale

    override fun isEnabled(): Boolean = isToday

    override fun getLastUpdatedMillis(): Long = endDate

    override fun getFilter(): ReportsLineChartData? = reports

    override fun isSharingAllowed(): Boolean = isPastDate

    override fun getChartStyle(): ReportDetailsGrowth? = rangeGrowth

    override fun getStartTime(): Long = startDate

    override fun getTitle(): String? = rangeText
}
