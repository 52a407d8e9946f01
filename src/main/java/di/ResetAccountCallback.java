package di;

import callbacks.ValueCallback;

import com.ecwid.android.EcwidApplication;

/**
 * Runs once the current account's store state is reset: the user is logged out and sent to the login screen.
 */
public final class ResetAccountCallback implements ValueCallback {

    public final EcwidApplication application;

    public ResetAccountCallback(EcwidApplication application) {
        this.application = application;
    }

    @Override
    public void accept(Object value) {
        application.logoutInternal(false);
    }
}
