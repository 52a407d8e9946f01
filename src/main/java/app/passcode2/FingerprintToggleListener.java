/*
 * Handles the fingerprint switch on the pass code settings screen. It reads the fragment's pass
 * code switch to learn whether a pass code is on. It then either opens the pass code screen
 * through the presenter's navigator, or writes the fingerprint setting and posts a
 * PassCodeUpdatedEvent.
 */
package app.passcode2;

import android.widget.CompoundButton;

import com.ecwid.android.passcode.view.ChangePassCodeFragment;
import com.ecwid.android.passcode.view.SettingsPassCodeFragment;

import app.passcode.change.PassCodeNavigator;
import app.passcode.change.PassCodeSettingsPresenter;

import events.PassCodeUpdatedEvent;

public final class FingerprintToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsPassCodeFragment fragment;

    public FingerprintToggleListener(SettingsPassCodeFragment settingsPassCodeFragment) {
        this.fragment = settingsPassCodeFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ChangePassCodeFragment.PassCodePurpose passCodePurpose;
        PassCodeSettingsPresenter presenter = this.fragment.listener;
        SettingsPassCodeFragment settingsPassCodeFragment = this.fragment;
        CompoundButton passCodeSwitch = settingsPassCodeFragment.passCodeSwitch;
        if (passCodeSwitch == null) {
            passCodeSwitch = null;
        }
        // isChecked is the state of the pass code switch; the new fingerprint state arrives
        // separately as z.
        boolean isChecked = passCodeSwitch.isChecked();
        presenter.getClass();
        // Turning on fingerprint without a pass code first requires setting one
        if (z && !isChecked) {
            passCodePurpose = ChangePassCodeFragment.PassCodePurpose.TURN_ON_FINGERPRINT_AND_PASS;
        } else {
            passCodePurpose = null;
        }
        // Example: z true with the pass code off gives TURN_ON_FINGERPRINT_AND_PASS and returns
        // before anything is written. z false, or z true with the pass code on, falls through and
        // stores z directly.
        if (passCodePurpose != null) {
            presenter.navigator.getClass();
            PassCodeNavigator.open(passCodePurpose);
            return;
        }
        presenter.settings.setFingerprintEnabled(Boolean.valueOf(z), null);
        // The event is posted only after the setting is written, so receivers read the new value.
        presenter.settings.events.post(new PassCodeUpdatedEvent());
    }
}
