package datepickers

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.ecwid.android.ui.dashboard.storestatistics.datepicker.DatePickerDialogFragment

/** Hands the date that the platform dialog sets on to the fragment's listener. */
class DialogDateSetListener(private val fragment: DatePickerDialogFragment) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        fragment.dateListener?.onDateSet(year, month, dayOfMonth)
    }
}
