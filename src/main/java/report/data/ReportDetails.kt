/*
 * Holds one report's main and compare-period series and aggregated values, and every field is
 * nullable.
 */
package report.data

data class ReportDetails(
    val reportType: String?,
    val startedFrom: Long?,
    val endedAt: Long?,
    val timeScaleValue: String?,
    val comparePeriod: String?,
    val aggregatedData: ArrayList<ReportDetailsAggregatedData>?,
    val dataset: ArrayList<ReportDetailsDataset>?,
    val comparePeriodAggregatedData: ArrayList<ReportDetailsAggregatedData>?,
    val comparePeriodDataset: ArrayList<ReportDetailsDataset>?)
