/*
 * Opens a date picker for the end of a custom range: the picker starts at the fragment's current
 * endDate, gets a DateSelectionListener that routes the chosen date to an EndDateSelectionHandler,
 * and is shown as a child of the range fragment.
 */
package app.dashboard.datepicker;

import android.view.View;

import com.ecwid.android.ui.dashboard.storestatistics.datepicker.CustomTimeRangePickerFragment;
import com.ecwid.android.ui.dashboard.storestatistics.datepicker.DatePickerDialogFragment;

import app.media.decrypt.DateSelectionListener;

public final class EndDateClickListener implements View.OnClickListener {
    public final CustomTimeRangePickerFragment fragment;

    public EndDateClickListener(CustomTimeRangePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CustomTimeRangePickerFragment customTimeRangePickerFragment = this.fragment;
        DatePickerDialogFragment datePickerDialogFragment = customTimeRangePickerFragment.createDatePicker(customTimeRangePickerFragment.endDate);
        // The handler stores the picked end date on CustomTimeRangePickerFragment.
        EndDateSelectionHandler endDateSelectionHandler = new EndDateSelectionHandler(customTimeRangePickerFragment);
        datePickerDialogFragment.dateListener = new DateSelectionListener(endDateSelectionHandler);
        // The child fragment manager ties the picker to the range fragment, and the tag keeps it
        // apart from the start-date picker.
        datePickerDialogFragment.show(customTimeRangePickerFragment.getChildFragmentManager(), "end_date_picker");
    }
}
