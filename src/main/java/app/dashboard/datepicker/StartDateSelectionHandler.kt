package app.dashboard.datepicker

import app.core2.DateUtils2
import com.ecwid.android.ui.dashboard.storestatistics.datepicker.CustomTimeRangePickerFragment
import java.util.Date

class StartDateSelectionHandler(
    private val fragment: CustomTimeRangePickerFragment
) : (Date) -> Unit {
    override fun invoke(date: Date) {
        // Dates past maxDate are clamped down before the end of that day is stored.
        val validStartDate = date.coerceAtMost(fragment.maxDate)
        val endOfDay = DateUtils2.endOfDay(validStartDate)
        fragment.endDate = endOfDay
        val endDateView = fragment.endDateView
        CustomTimeRangePickerFragment.showDate(endDateView, validStartDate)
        // set Start date to End date if later
        val startDate = fragment.startDate
        // A null start skips the check; equal times are kept because after() is strict.
        if (startDate != null && startDate.after(endOfDay)) {
            fragment.startDate = endOfDay
        }
    }
}
