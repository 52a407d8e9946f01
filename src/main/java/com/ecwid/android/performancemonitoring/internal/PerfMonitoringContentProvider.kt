/*
 * Installs app-wide performance monitoring while the process starts. Content providers are
 * attached before Application.onCreate, so the setup in attachInfo is in place before the first
 * activity is created. It first initializes the Messages component from the Firebase registry,
 * then registers a chain of activity lifecycle callbacks that share one PreCreateWatcher. Finally
 * it publishes the trackers and a trace through static holders for code elsewhere to read. The
 * provider itself serves no data.
 */
package com.ecwid.android.performancemonitoring.internal

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.google.firebase.FirebaseApp as ComponentRegistry
import az.AppStartupTracer
import az.CacheRecreateTracer
import az.ForegroundTracer
import az.PreCreateWatcher
import az.ReportNonFatalTask
import az.UnregisterCallbacksTask
import monitoring.Messages
import app.perf.ScreenTracker
import app.perf.TraceHolder
import app.startup.ColdStartTracker
import app.startup.HotStartTracker
import app.secure.GlobalCallbacksHolder

class PerfMonitoringContentProvider : ContentProvider() {
    override fun attachInfo(context: Context, info: ProviderInfo?) {
        super.attachInfo(context, info)

        // FirebaseApp.getInstance throws IllegalStateException when the default app is not
        // initialized. The error is handed to ReportNonFatalTask one second later on the main
        // looper instead of failing startup.
        try {
            ComponentRegistry.getInstance().get(Messages::class.java).initialize()
        } catch (ex: IllegalStateException) {
            Handler(Looper.getMainLooper()).postDelayed(ReportNonFatalTask(ex), 1000)
        }

        // Without an Application context, no callbacks, holders or trace are set up.
        val app = context.applicationContext as? Application ?: return

        val preCreateWatcher = PreCreateWatcher(app)
        // Registered first, so lifecycle events reach this watcher before the trackers built on
        // it, since callbacks are dispatched in registration order.
        app.registerActivityLifecycleCallbacks(preCreateWatcher)
        // The task is queued on the main looper, so it runs only after the main thread finishes
        // its current startup work.
        Handler(Looper.getMainLooper()).post(UnregisterCallbacksTask(preCreateWatcher))

        val coldStartTracker = ColdStartTracker(app, preCreateWatcher)
        app.registerActivityLifecycleCallbacks(coldStartTracker)

        val hotStartTracker = HotStartTracker()
        app.registerActivityLifecycleCallbacks(hotStartTracker)

        app.registerActivityLifecycleCallbacks(ForegroundTracer())

        val recreateCallbacks = CacheRecreateTracer(app, preCreateWatcher)
        app.registerActivityLifecycleCallbacks(recreateCallbacks)

        val appStartupTracer = AppStartupTracer(app, preCreateWatcher)
        app.registerActivityLifecycleCallbacks(appStartupTracer)

        // The static holders are assigned last, once every tracker is registered.
        ScreenTracker.screenSession = coldStartTracker
        ScreenTracker.activeSession = hotStartTracker
        GlobalCallbacksHolder.GlobalCallbacks = appStartupTracer
        GlobalCallbacksHolder.RecreateCallbacks = recreateCallbacks
        TraceHolder.trace = Messages.createTrace("Profile readiness")
    }

    override fun onCreate(): Boolean {
        return false
    }

    /**
     * Every data operation is a no-op returning null or 0.
     */
    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?,
    ): Cursor? {

        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(
        uri: Uri,
        values: ContentValues?,
    ): Uri? {

        return null
    }

    override fun delete(
        uri: Uri,
        selection: String?,
        selectionArgs: Array<String>?,
    ): Int {

        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?,
    ): Int {

        return 0
    }
}
