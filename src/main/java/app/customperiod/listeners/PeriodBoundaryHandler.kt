/*
 * Applies a date picked for one boundary of a custom report period to the fragment's view model.
 * Each call reads the current state, labels the new value, checks it against the other end, and
 * replaces both ends in a single updateState call.
 */
package app.customperiod.listeners

import com.ecwid.android.impl.customperiod.ui.ReportsCustomPeriodFragment
import reports.dates.PeriodBoundary
import reports3.ReportsCustomPeriodUiData
import app.core2.DateUtils2

internal class PeriodBoundaryHandler(
  private val fragment: ReportsCustomPeriodFragment,
  private val boundary: PeriodBoundary
) : (Long) -> Unit {

  override fun invoke(value: Long) {
    val viewModel = fragment.getViewModel()
    val dateLabel = viewModel.formatDateLabel(value)

    // Invalid means the start passes the end or the end precedes the start; equal timestamps are
    // allowed.
    val isInvalidDate = when (boundary) {
      PeriodBoundary.START -> value > viewModel.state.endData.dateTimestamp
      PeriodBoundary.END -> value < viewModel.state.startData.dateTimestamp
    }

    when (boundary) {
      PeriodBoundary.START -> {
        val hasError = DateUtils2.daysBetween(value, viewModel.state.endData.dateTimestamp) > 366
        // An invalid start leaves the end as it was; otherwise the end's flag follows the span
        // check.
        val endData = if (isInvalidDate) viewModel.state.endData else viewModel.state.endData.copy(hasError = hasError)
        val startData = ReportsCustomPeriodUiData(value, dateLabel, isInvalidDate)
        viewModel.updateState { ReportsCustomPeriodState(startData, endData) }
      }
      PeriodBoundary.END -> {
        val hasError = DateUtils2.daysBetween(viewModel.state.startData.dateTimestamp, value) > 366
        // The start keeps its old flag when the span is too long and has it cleared otherwise.
        val startData = if (hasError) viewModel.state.startData else viewModel.state.startData.copy(hasError = hasError)
        val endData = ReportsCustomPeriodUiData(value, dateLabel, isInvalidDate || hasError)
        viewModel.updateState { ReportsCustomPeriodState(startData, endData) }
      }
    }
  }
}
