/*
 * One compared metric row holding the selected value, a title resource, and an optional comparison
 * and growth.
 */
package reports2

import app.reports3.ReportDetailsGrowth

data class ReportsAggregatedCompareData(
    val selected: String,
    val titleResId: Int,
    val analyticsValue: String?,
    val comparison: String?,
    val growth: ReportDetailsGrowth?
)
