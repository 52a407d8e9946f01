/*
 * One click listener serving two screens, chosen by mode. Mode 0 treats the fragment as a
 * TimeRangeSelectionFragment and starts a start-date update on its view model. Any other mode
 * opens the change-passcode screen with the CHANGE_PASS purpose.
 */
package app.reports.range;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.factory.DateRangeViewModel;
import app.passcode.change.PassCodeNavigator;

import com.ecwid.android.old.reports.view.TimeRangeSelectionFragment;
import com.ecwid.android.passcode.view.ChangePassCodeFragment;
import com.ecwid.android.passcode.view.SettingsPassCodeFragment;


public final class FragmentActionClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int mode;

    public FragmentActionClickListener(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The cast relies on callers pairing mode 0 with a TimeRangeSelectionFragment; any
                // other fragment throws ClassCastException.
                TimeRangeSelectionFragment timeRangeSelectionFragment = (TimeRangeSelectionFragment) this.fragment;
                DateRangeViewModel viewModel = timeRangeSelectionFragment.getViewModel();
                // Without a view model the click does nothing.
                if (viewModel != null) {
                    DateRangeUpdates.launchStartDateUpdate(viewModel);
                    break;
                }
                break;
            default:
                // This path never reads the fragment, so any fragment works with a non-zero mode.
                ChangePassCodeFragment.PassCodePurpose passCodePurpose = ChangePassCodeFragment.PassCodePurpose.CHANGE_PASS;
                PassCodeNavigator.open(passCodePurpose);
                return;
        }
    }
}
