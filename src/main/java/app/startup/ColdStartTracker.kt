/*
 * Starts a startup trace when constructed. On the first activity pre-create, it tags the trace
 * Cold when there is no saved state and Warm when there is. It drops the trace to null when the
 * activity's intent is missing or is not a launcher start. It then unregisters itself, so only
 * that first activity is checked.
 */
package app.startup

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.google.firebase.perf.metrics.Trace
import app.lifecycle.LifecycleCallbacksBase
import az.PreCreateWatcher

internal class ColdStartTracker(
    private val application: Application,
    internal val traceFactory: PreCreateWatcher,
) : LifecycleCallbacksBase() {
    private val timer = SharedInstance.INSTANCE
    internal var trace: StartupTraceProvider? = StartupTraceProvider().also { (it.source as Trace).start() }

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityPreCreated(activity, savedInstanceState)

        val intent = activity.intent
        if (intent != null) {
            val action = intent.action
            val categories = intent.categories
            // The categories must equal exactly the LAUNCHER set; null categories or any extra
            // category count as a non-launcher start.
            if (action != Intent.ACTION_MAIN || categories != setOf(Intent.CATEGORY_LAUNCHER)) {
                trace = null
            } else if (savedInstanceState == null) {
                (trace?.source as Trace?)?.putAttribute("StartType", "Cold")
            } else {
                (trace?.source as Trace?)?.putAttribute("StartType", "Warm")
            }
        } else {
            trace = null
        }

        application.unregisterActivityLifecycleCallbacks(this)
    }
}
