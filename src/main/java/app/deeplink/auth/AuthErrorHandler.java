/*
 * Kotlin function that handles an auth failure for the auth handler activity by looking at the
 * throwable's cause. A RetrofitError with status 402 triggers the application's onAppStart; any
 * other RetrofitError is recorded as non-fatal, and that case as well as any non-Retrofit cause
 * invokes the activity helper with null.
 */
package app.deeplink.auth;

import com.ecwid.android.deeplinks.activities.AuthHandlerActivity;
import com.ecwid.android.retrofit.RetrofitError;
import com.ecwid.android.utils.NonFatalExceptionsManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.di10.UiGroup;

public final class AuthErrorHandler implements Function1 {

    public final AuthHandlerActivity activity;

    public AuthErrorHandler(AuthHandlerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        Throwable it = (Throwable) p1;
        int i = AuthHandlerActivity.DEFAULT_REQUEST_CODE;
        AuthHandlerActivity this0 = activity;
        // A null cause fails the instanceof check and takes the else branch, the same as any
        // non-Retrofit cause.
        if (it.getCause() instanceof RetrofitError) {
            RetrofitError e = (RetrofitError) it.getCause();
            // 402: payment required
            if (e.getStatusCode() == 402) {
                // A 402 goes to the app's payment-required handling (as ErrorResponseConsumer's
                // UPGRADE_REQUIRED) and is not recorded as non-fatal.
                UiGroup.UI.getApplication().onAppStart();
            } else {
                NonFatalExceptionsManager.recordNonFatal(e);
                this0.activityHelper
                        .invoke(null);
            }
        } else {
            this0.activityHelper
                    .invoke(null);
        }
        return Unit.INSTANCE;
    }
}
