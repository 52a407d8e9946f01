/*
 * Opens the trial upgrade flow of the fragment given at construction whenever any button of its
 * dialog is tapped; which button was tapped is not checked.
 */
package telvitia;

import android.content.DialogInterface;

import com.ecwid.android.applicationstatus.view.TrialUpgradeDialogFragment;

public final class TrialUpgradeDialogClickListener implements DialogInterface.OnClickListener {
    public final TrialUpgradeDialogFragment fragment;

    public TrialUpgradeDialogClickListener(TrialUpgradeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TrialUpgradeDialogFragment.Companion companion = TrialUpgradeDialogFragment.Companion;
        fragment.openUpgradeFlow();
    }
}
