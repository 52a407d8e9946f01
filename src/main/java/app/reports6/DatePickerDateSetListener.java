/*
 * Turns the date chosen in the reports picker into a Date in the app's configured time zone and
 * posts it to the view model's selectedDate. If the dialog has no view model yet, the choice is
 * dropped.
 */
package app.reports6;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.lifecycle.MutableLiveData;

import app.core2.DateUtils2;
import app.timezone.TimeZoneHolder;

import com.ecwid.android.general.dates.ReportsDatePickerDialogFragment;

import java.util.Calendar;
import java.util.Date;

public final class DatePickerDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final ReportsDatePickerDialogFragment dialog;

    public DatePickerDateSetListener(ReportsDatePickerDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        ReportsViewModel viewModel = this.dialog.getViewModel();
        if (viewModel != null) {
            MutableLiveData<Date> mutableLiveData = viewModel.selectedDate;
            // A fresh Calendar starts at the current instant, so set() below replaces only the
            // date fields.
            Calendar retCal = Calendar.getInstance();
            // The zone is applied before the fields are set, so year, month and day are read as
            // that zone's calendar date.
            retCal.setTimeZone(TimeZoneHolder.Holder.INSTANCE.timeZoneProvider.getTimeZone());
            // month is zero-based, as DatePicker delivers it, so March arrives as 2.
            retCal.set(year, month, day);
            DateUtils2.normalize(retCal);
            // postValue hands the date to the main thread, so observers see it on a later loop
            // pass, not during this call.
            mutableLiveData.postValue(retCal.getTime());
        }
    }
}
