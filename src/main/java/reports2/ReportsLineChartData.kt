/*
 * Every field has a default, so ReportsLineChartData() builds an empty chart state.
 */
package reports2

data class ReportsLineChartData(
    val actualPeriodDataSet: ReportsLineChartDataSet? = null,
    val previousPeriodDataSet: ReportsLineChartDataSet? = null,
    val aggregatedUiData: ReportsAggregatedData? = null,
    val maximumY: Int = 0
)
