/*
 * Holds a summary value and growth, the per-metric compare rows, and a compare-period flag.
 */
package reports2

import app.reports3.ReportDetailsGrowth

data class ReportsAggregatedData(
    val hasComparePeriod: Boolean,
    val summaryValue: String?,
    val summaryGrowth: ReportDetailsGrowth?,
    val aggregatedData: List<ReportsAggregatedCompareData>
)
