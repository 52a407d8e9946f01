/*
 * Builds a summary of the chart values at a tapped point and posts it, together with the x
 * position, for display.
 */
package app.reports2

import reports2.ReportsConfig
import reports2.ReportsLineChartSelectedValues

internal class SelectedValuesCoroutine<T : ReportsConfig>(
    private val viewModel: ReportsViewModel<T>,
    private val xPosition: Float,
    private val index: Int
) {
    suspend operator fun invoke() {
        val filterData = viewModel.state.data.filter

        // index must be valid for both the timestamps and the entries of each data set; a missing
        // filter or data set gives a null point instead.
        val actualSelectedPoint = filterData?.actualPeriodDataSet?.let { dataSet ->
            dataSet.timestamps[index] to dataSet.entries[index].y
        }
        val previousPeriodSelectedPoint = filterData?.previousPeriodDataSet?.let { dataSet ->
            dataSet.timestamps[index] to dataSet.entries[index].y
        }

        val period = viewModel.state.data.period
        // Each point pairs the timestamp with the entry's y value.
        val infoUiData = viewModel.repository.createSummary(period, actualSelectedPoint, previousPeriodSelectedPoint)
        // The summary is sent as a command, not stored in state; a missing one shows no values.
        viewModel.postCommand(
            ShowSelectedValues(
                xViewPosition = xPosition,
                infoUiData = infoUiData ?: ReportsLineChartSelectedValues()
            )
        )
    }
}
