/*
 * Kotlin one-argument function that, on receiving account settings, sends the held auth handler
 * activity to its home screen and returns Unit.
 */
package app.deeplink.auth;

import com.ecwid.android.deeplinks.activities.AuthHandlerActivity;

import app.profile3.AccountSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AuthCompleteCallback implements Function1 {

    public final AuthHandlerActivity activity;

    public AuthCompleteCallback(AuthHandlerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        // The cast throws ClassCastException for any non-null argument that is not
        // AccountSettings.
        AccountSettings it = (AccountSettings) p1;
        int i = AuthHandlerActivity.DEFAULT_REQUEST_CODE;
        AuthHandlerActivity this0 = activity;
        this0.navigateToHome();
        return Unit.INSTANCE;
    }
}
