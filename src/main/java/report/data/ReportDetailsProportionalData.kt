/*
 * A data point's percentage, together with its id and sort order.
 */
package report.data

data class ReportDetailsProportionalData(
    val percentage: Int,
    val dataPointId: String,
    @JvmField val orderBy: Int,
)
