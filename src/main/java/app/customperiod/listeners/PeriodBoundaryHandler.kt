package app.customperiod.listeners

import com.ecwid.android.impl.customperiod.ui.ReportsCustomPeriodFragment
import reports.dates.PeriodBoundary
import reports3.ReportsCustomPeriodUiData
import app.core2.DateUtils2

/**
 * Called with the picked epoch millis for one boundary, and rebuilds the data for both boundaries.
 */
internal class PeriodBoundaryHandler(
  private val fragment: ReportsCustomPeriodFragment,
  private val boundary: PeriodBoundary
) : (Long) -> Unit {

  override fun invoke(value: Long) {
    val viewModel = fragment.viewModel.value
    val dateLabel = viewModel.formatDateLabel(value)

    // A start after the end, or an end before the start, marks the edited boundary invalid.
    val isInvalidDate = when (boundary) {
      PeriodBoundary.START -> value > viewModel.getState().endData.dateTimestamp
      PeriodBoundary.END -> value < viewModel.getState().startData.dateTimestamp
    }

    when (boundary) {
      PeriodBoundary.START -> {
        // A range over 366 days flags the end; if the new start is invalid, the end data is left
        // unchanged.
        val hasError = DateUtils2.daysBetween(value, viewModel.getState().endData.dateTimestamp) > 366
        val endData = if (isInvalidDate) viewModel.getState().endData else viewModel.getState().endData.copy(hasError = hasError)
        val startData = ReportsCustomPeriodUiData(value, dateLabel, isInvalidDate)
        viewModel.updateState { ReportsCustomPeriodState(startData, endData) }
      }
      PeriodBoundary.END -> {
        val hasError = DateUtils2.daysBetween(viewModel.getState().startData.dateTimestamp, value) > 366
        // When the range is too long, the start keeps its current flag and the error is shown on
        // the end; otherwise the start's error is cleared.
        val startData = if (hasError) viewModel.getState().startData else viewModel.getState().startData.copy(hasError = hasError)
        val endData = ReportsCustomPeriodUiData(value, dateLabel, isInvalidDate || hasError)
        viewModel.updateState { ReportsCustomPeriodState(startData, endData) }
      }
    }
  }
}
