package az;

import android.app.Activity;
import android.os.Bundle;

/**
 * No-op bodies for the steps of Application.ActivityLifecycleCallbacks: the tracers extend it, implement that interface
 * themselves and override only the steps that they time.
 */
public abstract class ActivityLifecycleAdapter {

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public void onActivityDestroyed(Activity activity) {
    }
}
