package app.reports.range

import com.ecwid.android.general.dates.ReportsDatePickerDialogFragment
import java.util.Date

class DatePickerCallbackAdapter(
    private val callback: Function1<Date, Unit>
) : ReportsDatePickerDialogFragment.DateSelectionListener {
    override fun onDateSelected(date: Date?) {
        // A null date is dropped, so callbacks never receive null.
        if (date != null) callback(date)
    }
}
