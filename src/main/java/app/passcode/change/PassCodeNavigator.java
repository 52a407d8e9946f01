/*
 * Opens the change-passcode screen for the given purpose by passing a ChangePassCodeScreen to the
 * modal navigator from AnalyticsTracker.
 */
package app.passcode.change;

import app.api.AnalyticsTracker;
import app.modal2.NavigatorType;
import app.screens.ChangePassCodeScreen;
import com.ecwid.android.passcode.view.ChangePassCodeFragment;

public final class PassCodeNavigator {
    public static void open(ChangePassCodeFragment.PassCodePurpose passCodePurpose) {
        AnalyticsTracker.navigatorFor(NavigatorType.MODAL).navigate(new ChangePassCodeScreen(passCodePurpose));
    }
}
