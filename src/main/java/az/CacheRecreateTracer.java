/*
 * Starts a "Recreating from cache" trace when constructed. At the first activity pre-creation it
 * records whether saved state was present, then unregisters itself.
 */
package az;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.firebase.perf.metrics.Trace;

import monitoring.Messages;

public final class CacheRecreateTracer extends ActivityLifecycleAdapter implements Application.ActivityLifecycleCallbacks {
    public final Application application;
    public final PreCreateWatcher callbacks;
    public final Trace recreateTrace;
    public boolean recreatedFromCache;

    public CacheRecreateTracer(Application application, PreCreateWatcher preCreateWatcher) {
        this.application = application;
        this.callbacks = preCreateWatcher;
        this.recreateTrace = Messages.startTrace("Recreating from cache");
    }

    @Override
    public final void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        // Pre-creation callbacks arrive before the activity's onCreate, so the flag is set before
        // the activity's own creation code runs.
        Application.ActivityLifecycleCallbacks.super.onActivityPreCreated(activity, savedInstanceState);
        recreatedFromCache = savedInstanceState != null;
        // Unregistering inside the callback makes this a one-shot observer, so later activities
        // leave recreatedFromCache unchanged.
        application.unregisterActivityLifecycleCallbacks(this);
    }
}
