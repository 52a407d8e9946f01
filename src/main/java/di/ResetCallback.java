package di;

import callbacks.ValueCallback;

import com.ecwid.android.EcwidApplication;

/**
 * Runs once the application's reset has cleared the store state: where asked, the user is logged out and sent to
 * the login screen.
 */
public final class ResetCallback implements ValueCallback {

    public final EcwidApplication application;
    public final boolean openLogin;

    public ResetCallback(EcwidApplication application, boolean openLogin) {
        this.application = application;
        this.openLogin = openLogin;
    }

    @Override
    public void accept(Object value) {
        if (openLogin) {
            application.logoutInternal(false);
        }
    }
}
