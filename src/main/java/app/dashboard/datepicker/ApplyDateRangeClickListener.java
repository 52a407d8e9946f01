package app.dashboard.datepicker;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ecwid.android.ui.dashboard.storestatistics.datepicker.CustomTimeRangePickerFragment;

import java.util.Date;

public final class ApplyDateRangeClickListener implements View.OnClickListener {
    public final CustomTimeRangePickerFragment fragment;

    public ApplyDateRangeClickListener(CustomTimeRangePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CustomTimeRangePickerFragment.DateRangeSelectionListener dateRangeSelectionListener;
        CustomTimeRangePickerFragment customTimeRangePickerFragment = this.fragment;
        Date date = customTimeRangePickerFragment.startDate;
        // If either date is null, the click does nothing and the dialog stays open.
        if (date != null) {
            Date date2 = customTimeRangePickerFragment.endDate;
            if (date2 != null) {
                Fragment targetFragment = customTimeRangePickerFragment.getTargetFragment();
                // A target fragment that does not implement DateRangeSelectionListener gets no
                // callback.
                if (targetFragment instanceof CustomTimeRangePickerFragment.DateRangeSelectionListener) {
                    dateRangeSelectionListener = (CustomTimeRangePickerFragment.DateRangeSelectionListener) targetFragment;
                } else {
                    dateRangeSelectionListener = null;
                }
                if (dateRangeSelectionListener != null) {
                    dateRangeSelectionListener.onRangeSelected(date, date2);
                }
                // Dismisses once both dates are set, even when no listener received the range.
                customTimeRangePickerFragment.dismiss();
            }
        }
    }
}
