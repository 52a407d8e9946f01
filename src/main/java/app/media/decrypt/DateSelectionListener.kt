package app.media.decrypt

import com.ecwid.android.ui.dashboard.storestatistics.datepicker.DatePickerDialogFragment
import java.util.Calendar
import java.util.Date

/** Hands the day picked in a date picker on as a Date: the start of that day in the device's time zone. */
class DateSelectionListener(private val onDateSelected: (Date) -> Any?) : DatePickerDialogFragment.DateSetListener {
    override fun onDateSet(year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month, dayOfMonth)
        onDateSelected(calendar.time)
    }
}
