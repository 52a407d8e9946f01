/*
 * Passes each date set in the platform DatePickerDialog on to the owning
 * DatePickerDialogFragment's dateListener as year, month and day.
 */
package app.dashboard.datepicker;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.ecwid.android.ui.dashboard.storestatistics.datepicker.DatePickerDialogFragment;

public final class DialogDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final DatePickerDialogFragment dialogFragment;

    public DialogDateSetListener(DatePickerDialogFragment datePickerDialogFragment) {
        this.dialogFragment = datePickerDialogFragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // The listener is read when the date is set, so one assigned after the dialog was built is
        // still reached; with no listener the date is dropped.
        DatePickerDialogFragment.DateSetListener dateSetListener = this.dialogFragment.dateListener;
        if (dateSetListener != null) {
            dateSetListener.onDateSet(year, month, day);
        }
    }
}
