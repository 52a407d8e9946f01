/*
 * Each time the observed time range arrives, opens a date picker for the report's end date. The
 * picker is bounded by that range and preset to the selected end converted to local time. The
 * picked date passes through DatePickerCallbackAdapter to ToDatePickedLambda, which updates the
 * view model's end date.
 */
package app.reports.range

import androidx.lifecycle.Observer
import app.datefilter.TimeRange
import com.ecwid.android.old.reports.view.TimeRangeSelectionFragment

class ToDateClickListener(
    private val fragment: TimeRangeSelectionFragment,
) : Observer<TimeRange> {
    override fun onChanged(timeRange: TimeRange) {
        // Observer is a Java interface, so a null value can still arrive, and then no picker is
        // shown.
        if (timeRange != null) {
            val viewModel = fragment.viewModel
            val selectedRange = viewModel?.selectedRange
            // both ends of the selected range are converted before the end date is read
            val selectedToDate = if (viewModel != null && selectedRange != null) {
                selectedRange.copy(
                    fromDate = viewModel.toLocalTime(selectedRange.fromDate),
                    toDate = viewModel.toLocalTime(selectedRange.toDate)
                ).toDate
            } else {
                // With no view model or no selection, the picker opens without a preset date.
                null
            }
            val datePickerFragment = TimeRangeSelectionFragment.createDatePickerFragment(
                selectedToDate,
                timeRange.fromDate,
                timeRange.toDate
            )
            datePickerFragment.dateListener = DatePickerCallbackAdapter(
                ToDatePickedLambda(fragment)
            )
            // The picker is shown in the child fragment manager under its own tag, separate from
            // the start-date picker.
            datePickerFragment.show(fragment.childFragmentManager, "to_date_picker")
        }
    }
}
