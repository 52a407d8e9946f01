/*
 * One proportional share, holding its percentage, a label wrapper and a sort order.
 */
package reports2

data class ReportsProportionalData(
    val percentage: Int,
    val textWrapper: ReportLabel,
    val orderBy: Int
)
