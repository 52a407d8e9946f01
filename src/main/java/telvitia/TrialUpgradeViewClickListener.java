/*
 * Opens the trial upgrade flow of the fragment given at construction on any tap of the view it
 * listens to; the view itself is not read.
 */
package telvitia;

import android.view.View;

import com.ecwid.android.applicationstatus.view.TrialUpgradeDialogFragment;

public final class TrialUpgradeViewClickListener implements View.OnClickListener {
    public final TrialUpgradeDialogFragment fragment;

    public TrialUpgradeViewClickListener(TrialUpgradeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        TrialUpgradeDialogFragment.Companion companion = TrialUpgradeDialogFragment.Companion;
        fragment.openUpgradeFlow();
    }
}
