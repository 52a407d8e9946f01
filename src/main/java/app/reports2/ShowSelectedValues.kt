/*
 * Command carrying the chart x position and the values to show there.
 */
package app.reports2

import reports2.ReportsLineChartSelectedValues

data class ShowSelectedValues(
    val xViewPosition: Float,
    val infoUiData: ReportsLineChartSelectedValues,
) : AppStyles()
