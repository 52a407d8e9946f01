/*
 * Turns the pass code switch on the settings screen into navigation. Switching on opens the pass
 * code screen with TURN_ON_PASS, and switching off opens it with TURN_OFF_PASS. No setting is
 * written here; the switch's new state is the only input, and the screen is reached through
 * PassCodeNavigator.
 */
package app.passcode2;

import android.widget.CompoundButton;

import com.ecwid.android.passcode.view.ChangePassCodeFragment;
import com.ecwid.android.passcode.view.SettingsPassCodeFragment;

import app.passcode.change.PassCodeNavigator;
import app.passcode.change.PassCodeSettingsPresenter;

public final class PassCodeToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsPassCodeFragment fragment;

    public PassCodeToggleListener(SettingsPassCodeFragment settingsPassCodeFragment) {
        this.fragment = settingsPassCodeFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ChangePassCodeFragment.PassCodePurpose passCodePurpose;
        PassCodeSettingsPresenter presenter = this.fragment.listener;
        presenter.getClass();
        if (z) {
            passCodePurpose = ChangePassCodeFragment.PassCodePurpose.TURN_ON_PASS;
        } else {
            passCodePurpose = ChangePassCodeFragment.PassCodePurpose.TURN_OFF_PASS;
        }
        presenter.navigator.getClass();
        PassCodeNavigator.open(passCodePurpose);
    }
}
