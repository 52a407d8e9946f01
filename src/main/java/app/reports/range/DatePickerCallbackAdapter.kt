/*
 * Bridges the date picker's selection listener to a plain Kotlin function, forwarding each
 * selected date unchanged.
 */
package app.reports.range

import com.ecwid.android.general.dates.ReportsDatePickerDialogFragment
import java.util.Date

class DatePickerCallbackAdapter(
    private val callback: Function1<Date, Unit>
) : ReportsDatePickerDialogFragment.DateSelectionListener {
    override fun onDateSelected(date: Date) {
        callback(date)
    }
}
