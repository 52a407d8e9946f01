package app.dashboard.datepicker

import app.core2.DateUtils2
import com.ecwid.android.ui.dashboard.storestatistics.datepicker.CustomTimeRangePickerFragment
import java.util.Date

class StartDateSelectionHandler(
    private val fragment: CustomTimeRangePickerFragment
) : (Date) -> Unit {
    override fun invoke(date: Date) {
        // Dates past maxDate are clamped down before the start of that day is stored.
        val validStartDate = date.coerceAtMost(fragment.maxDate)
        val startOfDay = DateUtils2.startOfDay(validStartDate)
        fragment.startDate = startOfDay
        val startDateView = fragment.startDateView
        CustomTimeRangePickerFragment.showDate(startDateView, validStartDate)
        // set End date to Start date if earlier
        val endDate = fragment.endDate
        // A null end skips the check; equal times are kept because before() is strict.
        if (endDate != null && endDate.before(startOfDay)) {
            fragment.endDate = DateUtils2.endOfDay(startOfDay)
        }
    }
}
