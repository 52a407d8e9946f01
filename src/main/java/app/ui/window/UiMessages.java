/*
 * Shows short user-facing messages, either as toasts through the application object or as
 * snackbars on a view.
 */
package app.ui.window;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.ecwid.android.EcwidApplication;
import com.google.android.material.snackbar.Snackbar;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.di10.UiGroup;
import strings.R;

public final class UiMessages {
    public static final void showMessage(@StringRes int messageRes) {
        // This delegates to the application's own `showToast` using a string resource.
        UiGroup.UI.getApplication().showToast(messageRes);
    }

    public static final void showToast(@Nullable String text) {
        // The cast requires the `UiGroup` application to be of the imported application class, or
        // it throws `ClassCastException`.
        EcwidApplication application = (EcwidApplication) UiGroup.UI.getApplication();
        // Null or empty text shows nothing.
        if (!TextUtils.isEmpty(text)) {
            // Duration 1 is `Toast.LENGTH_LONG`.
            Toast.makeText(application, text, 1).show();
        }
    }

    public static final void showSnackbar(@NotNull View view, String text) {
        // Duration 0 is `Snackbar.LENGTH_LONG`.
        Snackbar.make(view, text, 0).show();
    }

    public static final void showNetworkAbsentMessage() {
        showMessage(R.string.error_network_absent);
    }

    /** A failure that has no message of its own. */
    public static final void showError() {
        showMessage(R.string.General_Error);
    }
}
