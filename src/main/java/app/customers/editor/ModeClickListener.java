/*
 * Two-mode click listener. Mode 0 treats the fragment as the customer editor and posts the
 * delete-confirmation effect. Any other mode treats it as a report period dialog, asks its
 * listener for a custom period and then dismisses the dialog. The fragment is cast per mode, so
 * pairing a mode with another fragment type throws ClassCastException on click.
 */
package app.customers.editor;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.mvi.StateViewModel;

import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorFragment;
import com.ecwid.android.features.customers.editor.impl.ui.EditorEffect;
import com.ecwid.android.old.reports.view.ReportPeriodDialog;

public final class ModeClickListener implements View.OnClickListener {
    // Selects which kind of fragment this listener serves
    public final int mode;
    /**
     * Must be a CustomerEditorFragment for mode 0 and a ReportPeriodDialog for any other mode.
     */
    public final Fragment fragment;
    public ModeClickListener(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        final Fragment fragment = this.fragment;
        switch (mode) {
            case 0:
                CustomerEditorFragment.Companion factory = CustomerEditorFragment.Companion;
                CustomerEditorFragment customerEditorFragment = (CustomerEditorFragment) fragment;
                StateViewModel viewModel = customerEditorFragment.getViewModel();
                // Nothing is deleted here; only the delete confirmation is posted for the screen
                // to handle.
                viewModel.postCommand(EditorEffect.ConfirmDeletingCustomer.INSTANCE);
                return;
            default:
                ReportPeriodDialog dialog = (ReportPeriodDialog) fragment;
                ReportPeriodDialog.Listener listener = dialog.listener;
                // The listener is optional; without one the click only closes the dialog.
                if (listener != null) {
                    listener.onCustomPeriodRequested();
                }
                // Dismissal runs after the listener call, and it runs whether or not a listener
                // was set.
                Dialog currentDialog = dialog.getDialog();
                if (currentDialog != null) {
                    currentDialog.dismiss();
                }
                return;
        }
    }
}
