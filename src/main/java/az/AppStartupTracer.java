/*
 * Starts an "App configuring time" trace when constructed. At the first activity creation it
 * records whether that activity started without saved state, then unregisters itself so only one
 * creation is observed.
 */
package az;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.firebase.perf.metrics.Trace;

import monitoring.Messages;

public final class AppStartupTracer extends ActivityLifecycleAdapter implements Application.ActivityLifecycleCallbacks {
    public final Application application;
    public final PreCreateWatcher callbacks;
    public final Trace startupTrace;
    public boolean firstLaunch;

    public AppStartupTracer(Application application, PreCreateWatcher preCreateWatcher) {
        this.application = application;
        this.callbacks = preCreateWatcher;
        this.startupTrace = Messages.startTrace("App configuring time");

        // Stays true until the first activity creation is observed.
        this.firstLaunch = true;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // A null saved state counts as a fresh launch; an activity restored with a saved Bundle
        // sets this to false.
        firstLaunch = savedInstanceState == null;
        application.unregisterActivityLifecycleCallbacks(this);
    }
}
