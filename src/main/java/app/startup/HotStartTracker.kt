/*
 * Counts created and resumed activities and remembers whether any activity has stopped. It starts
 * a trace tagged Hot when an activity pre-starts after a stop, provided it is the only created
 * activity, none is resumed, and its intent is a launcher start. Any pause clears the trace.
 */
package app.startup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.firebase.perf.metrics.Trace
import app.lifecycle.LifecycleCallbacksBase

internal class HotStartTracker : LifecycleCallbacksBase() {
    internal var trace: StartupTraceProvider? = null

    /**
     * Set on the first stop and never reset here, so every later qualifying pre-start counts.
     */
    private var wasStopped: Boolean = false
    private var resumedActivities: Int = 0
    private var createdActivities: Int = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        createdActivities++
    }

    override fun onActivityDestroyed(activity: Activity) {
        createdActivities--
    }

    override fun onActivityPaused(activity: Activity) {
        resumedActivities--
        trace = null
    }

    override fun onActivityPreStarted(activity: Activity) {
        super.onActivityPreStarted(activity)

        // Example: the user leaves a single activity with Home and reopens it from the launcher;
        // created is 1, resumed is 0 and wasStopped is true, so a Hot trace starts.
        val isFirst = (createdActivities == 1)
        val noResumed = (resumedActivities == 0)
        val isFirstAfterBackground = isFirst && noResumed

        var isMain = false
        val intent = activity.intent
        if (intent != null) {
            val action = intent.action
            val categories = intent.categories
            if (action == Intent.ACTION_MAIN && categories == setOf(Intent.CATEGORY_LAUNCHER)) {
                isMain = true
            }
        }

        if (wasStopped && isFirstAfterBackground && isMain) {
            trace = StartupTraceProvider()
            (trace?.source as Trace?)?.start()

            (trace?.source as Trace?)?.putAttribute("StartType", "Hot")
        }
    }

    override fun onActivityResumed(activity: Activity) {
        resumedActivities++
    }

    override fun onActivityStopped(activity: Activity) {
        wasStopped = true
    }
}
