/*
 * Close-button handler for the reports date picker. It lets the dialog's date source report its
 * current date, when one is set, and then dismisses the dialog.
 */
package app.reports6;

import android.view.View;

import app.cardwidget.LongClickListener;

import com.ecwid.android.general.dates.ReportsDatePickerDialogFragment;

public final class DatePickerCloseClickListener implements View.OnClickListener {
    public final ReportsDatePickerDialogFragment dialog;

    public DatePickerCloseClickListener(ReportsDatePickerDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        ReportsDatePickerDialogFragment dialog = this.dialog;
        LongClickListener dateSource = dialog.getDateSource();
        if (dateSource != null) {
            dateSource.reportCurrentDate();
        }
        // Dismissal happens whether or not a date source was present.
        dialog.dismiss();
    }
}
