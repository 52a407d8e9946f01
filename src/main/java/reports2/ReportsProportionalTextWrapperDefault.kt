/*
 * A ReportLabel identified only by a data point id, with value-based equality.
 */
package reports2

data class ReportsProportionalTextWrapperDefault(val dataPointId: String) : ReportLabel()
