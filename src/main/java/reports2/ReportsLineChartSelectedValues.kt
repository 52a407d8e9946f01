/*
 * Optional value and date texts for a selected point in both periods.
 */
package reports2

data class ReportsLineChartSelectedValues(
    val actualValue: String? = null,
    val actualDateText: String? = null,
    val previousValue: String? = null,
    val previousDateText: String? = null
)
