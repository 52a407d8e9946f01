/*
 * Relays a Material date picker's positive-button selection to a PeriodBoundaryHandler as a Long.
 */
package app.customperiod.listeners;

import com.ecwid.android.impl.customperiod.ui.ReportsCustomPeriodFragment;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

public final class DateSelectionListener implements MaterialPickerOnPositiveButtonClickListener<Object> {
    public final PeriodBoundaryHandler callback;

    public DateSelectionListener(PeriodBoundaryHandler callback) {
        this.callback = callback;
    }

    @Override
    public void onPositiveButtonClick(Object selection) {
        ReportsCustomPeriodFragment.Companion companion = ReportsCustomPeriodFragment.Companion;
        // The cast throws ClassCastException if the selection is not a Long, such as a range
        // picker's pair; a null selection passes through as null.
        this.callback.invoke((Long) selection);
    }
}
