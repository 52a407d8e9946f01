/*
 * Dialog fragment that shows a platform date picker set up from its arguments: a type name,
 * optional min and max bounds in epoch milliseconds, and the Calendar to start on. onCreate reads
 * these into fields, onSaveInstanceState keeps the calendar across recreation, and onCreateDialog
 * builds the picker from the fields. A CachePolicy built with this fragment is passed as the
 * picker's date-set listener.
 */
package com.ecwid.android.ui.component;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import filter.TaxDto;

import com.ecwid.android.utils.NonFatalExceptionsManager;

import systembar.CachePolicy;
import systembar.SlideDirection;

import java.util.Calendar;

public class DateDialog extends DialogFragment {

    public SlideDirection dateType;

    public long maxDate;

    public long minDate;

    public Calendar calendar;

    public TaxDto pickerHelper;

    public final NonFatalExceptionsManager nonFatalExceptions = NonFatalExceptionsManager.INSTANCE;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = requireArguments();
        String typeName = arguments.getString("type");
        try {
            // valueOf throws for a null or unknown name; the failure is only recorded as
            // non-fatal, and dateType stays null instead of the dialog crashing.
            this.dateType = SlideDirection.valueOf(typeName);
        } catch (Exception exception) {
            NonFatalExceptionsManager.recordNonFatal(exception);
        }
        // -1 means no bound; onCreateDialog checks for it and then leaves that picker limit unset.
        this.minDate = arguments.getLong("min_date", -1L);
        this.maxDate = arguments.getLong("max_date", -1L);
        // After recreation the calendar saved in onSaveInstanceState takes precedence over the one
        // in the original arguments.
        this.calendar = (savedInstanceState == null) ? (Calendar) arguments.getSerializable("calendar") : (Calendar) savedInstanceState.getSerializable("calendar");
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putSerializable("calendar", this.calendar);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getContext();
        CachePolicy onClickListener = new CachePolicy(this);
        Calendar calendar1 = this.calendar;
        // calendar must be non-null by now, since it is read without a check; Calendar.MONTH is
        // zero-based, which is the month form DatePickerDialog expects.
        DatePickerDialog pickerDialog = new DatePickerDialog(context, onClickListener, calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH), calendar1.get(Calendar.DAY_OF_MONTH));
        if (this.minDate != -1L) {
            pickerDialog.getDatePicker().setMinDate(this.minDate);
        }
        if (this.maxDate != -1L) {
            pickerDialog.getDatePicker().setMaxDate(this.maxDate);
        }
        pickerDialog.setTitle(null);
        return pickerDialog;
    }

}
