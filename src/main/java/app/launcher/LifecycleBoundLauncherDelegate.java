/*
 * Holds an ActivityResultLauncher whose lifetime follows a fragment: the constructor attaches a
 * LifecycleLauncherObserver that sets launcher on create and clears it on destroy. getLauncher
 * returns the current launcher; when it is null, it records a non-fatal error whose cause is a
 * Throwable captured at construction, pointing to where the delegate was made.
 */
package app.launcher;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.Fragment;

import com.ecwid.android.utils.NonFatalExceptionsManager;

public final class LifecycleBoundLauncherDelegate<I_, O_> {
    public ActivityResultLauncher<I_> launcher;
    public final NonFatalExceptionsManager reporter;
    public final Throwable creationTrace;

    public LifecycleBoundLauncherDelegate(Fragment fragment, ActivityResultContract contract, ActivityResultCallback callback) {
        this.reporter = NonFatalExceptionsManager.INSTANCE;
        // Created only to keep the construction stack trace for later error reports.
        this.creationTrace = new Throwable("JFYI, look where LifecycleBoundActivityResultLauncherDelegate is created");
        fragment.getLifecycle().addObserver(new LifecycleLauncherObserver((LifecycleBoundLauncherDelegate<Object, Object>) this, fragment, contract, callback));
    }

    public final ActivityResultLauncher getLauncher() {
        if (launcher == null) {
            reporter.getClass();
            // The call still returns null after reporting, so callers must handle a null launcher.
            NonFatalExceptionsManager.recordNonFatal(new IllegalStateException("ActivityResultLauncher is unregistered but some component tried to access it", creationTrace));
        }
        return launcher;
    }
}
