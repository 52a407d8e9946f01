/*
 * Times the return to the foreground. After a stop, a pre-start seen while resumeCount is zero
 * starts an "Entering foreground" trace, and the next post-resume stops and clears it.
 */
package az;

import android.app.Activity;
import android.app.Application;

import com.google.firebase.perf.metrics.Trace;

import monitoring.Messages;

public final class ForegroundTracer extends ActivityLifecycleAdapter implements Application.ActivityLifecycleCallbacks {
    public Trace foregroundTrace;
    /**
     * Incremented on each post-resume and decremented on each stop. For example, one resume
     * followed by one stop brings it back to 0.
     */
    public int resumeCount;
    public boolean wasStopped;

    @Override
    public final void onActivityPostResumed(Activity activity) {
        Application.ActivityLifecycleCallbacks.super.onActivityPostResumed(activity);
        this.resumeCount++;
        Trace trace = this.foregroundTrace;
        if (trace != null) {
            trace.stop();
        }
        // Cleared so a later resume does not stop the same trace a second time.
        this.foregroundTrace = null;
    }

    @Override
    public final void onActivityPreStarted(Activity activity) {
        Application.ActivityLifecycleCallbacks.super.onActivityPreStarted(activity);
        // Requiring an earlier stop keeps the first start from opening a trace.
        if (this.wasStopped && this.resumeCount == 0) {
            this.foregroundTrace = Messages.startTrace("Entering foreground");
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        this.wasStopped = true;
        this.resumeCount--;
    }
}
