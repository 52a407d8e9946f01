/*
 * Starts an activity from a given FragmentActivity without letting a failed launch propagate to
 * the caller.
 */
package customers3;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.ecwid.android.utils.NonFatalExceptionsManager;


public final class ActivityLauncher {

    public final NonFatalExceptionsManager exceptionManager;

    public ActivityLauncher(@org.jetbrains.annotations.NotNull()
    NonFatalExceptionsManager exceptionManager) {
        this.exceptionManager = exceptionManager;
    }

    /**
     * Запускает активность в новой задаче; исключения при запуске не пробрасываются,
     * а передаются в {@link NonFatalExceptionsManager}.
     */
    public final void startActivitySafely(@org.jetbrains.annotations.NotNull()
    FragmentActivity activity, @org.jetbrains.annotations.NotNull()
    Intent intent) {
        // The flag is added to the caller's own Intent object, so the caller still sees it after
        // the call.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (Throwable error) {
            NonFatalExceptionsManager.INSTANCE.recordNonFatal(error);
        }
    }
}
