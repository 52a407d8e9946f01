/*
 * One id and value pair, looked up by matching dataId against a key.
 */
package report.data

data class ReportDetailsAggregatedData(
     val dataId: String?,
     val dataValue: Float?
)
