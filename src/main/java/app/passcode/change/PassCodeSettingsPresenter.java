/*
 * Keeps the passcode settings fragment in step with the stored settings. refresh reads from the
 * LocationChecker whether passcode and fingerprint are enabled, then pushes both flags to the
 * fragment's two switches and its change button. The two EventBus handlers rerun refresh on the
 * main thread when input is cancelled or the passcode is updated. They fire only while this
 * presenter is registered with an EventBus.
 */
package app.passcode.change;

import app.auth3.Analytics;
import app.analytics6.LogSink;
import app.biometric.LocationChecker;
import com.ecwid.android.passcode.view.SettingsPassCodeFragment;
import events.PassCodeUpdatedEvent;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public final class PassCodeSettingsPresenter {
    public final SettingsPassCodeFragment fragment;
    public final PassCodeNavigator navigator;
    public final LocationChecker settings;
    public final LogSink tracker;

    public PassCodeSettingsPresenter(SettingsPassCodeFragment settingsPassCodeFragment) {
        this.fragment = settingsPassCodeFragment;
        this.settings = new LocationChecker();
        Analytics analytics = Analytics.instance;
        this.tracker = new LogSink("App Settings / Passcode Settings");
        this.navigator = new PassCodeNavigator();
    }

    public final void refresh() {
        LocationChecker locationChecker = this.settings;
        boolean passCodeEnabled = locationChecker.isPassCodeEnabled();
        boolean fingerprintEnabled = locationChecker.isFingerprintEnabled();
        this.fragment.passCodeSwitch.setCheckedSilently(passCodeEnabled);
        this.fragment.fingerprintSwitch.setCheckedSilently(fingerprintEnabled);
        // The change button follows passCodeEnabled alone, so it is enabled exactly when a
        // passcode is turned on, whatever the fingerprint flag is.
        this.fragment.changePassCodeButton.setEnabled(passCodeEnabled);
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver the event on the main thread, which refresh needs
     * because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onInputCancelled(LocationChecker.InputCancelledEvent inputCancelledEvent) {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onModelUpdated(PassCodeUpdatedEvent passCodeUpdatedEvent) {
        refresh();
    }
}
