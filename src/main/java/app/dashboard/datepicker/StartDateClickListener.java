/*
 * Opens a date picker for the start of a custom range, starting at the fragment's current
 * startDate and shown through the range fragment's child fragment manager.
 */
package app.dashboard.datepicker;

import android.view.View;

import com.ecwid.android.ui.dashboard.storestatistics.datepicker.CustomTimeRangePickerFragment;
import com.ecwid.android.ui.dashboard.storestatistics.datepicker.DatePickerDialogFragment;

import app.media.decrypt.DateSelectionListener;

import app.realm2.DispatchingFunctionRef;

public final class StartDateClickListener implements View.OnClickListener {
    public final CustomTimeRangePickerFragment fragment;

    public StartDateClickListener(CustomTimeRangePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CustomTimeRangePickerFragment customTimeRangePickerFragment = this.fragment;
        DatePickerDialogFragment datePickerDialogFragment = customTimeRangePickerFragment.createDatePicker(customTimeRangePickerFragment.startDate);
        DispatchingFunctionRef dispatchingFunctionRef = new DispatchingFunctionRef(customTimeRangePickerFragment, 1);
        // Picked dates go through DateSelectionListener to a DispatchingFunctionRef built from the
        // fragment and the value 1; the listener is set before show, so it is in place before any
        // date is picked.
        datePickerDialogFragment.dateListener = new DateSelectionListener(dispatchingFunctionRef);
        datePickerDialogFragment.show(customTimeRangePickerFragment.getChildFragmentManager(), "start_date_picker");
    }
}
