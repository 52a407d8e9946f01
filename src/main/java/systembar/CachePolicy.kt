package systembar

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.ecwid.android.ui.component.DateDialog

/** The date dialog's picker: keeps the picked day in the dialog's calendar and tells the dialog's listener. */
class CachePolicy(private val dialog: DateDialog) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = dialog.calendar
        calendar.set(year, month, dayOfMonth)
        dialog.pickerHelper?.onDatePicked(dialog.dateType, calendar.time)
    }
}
