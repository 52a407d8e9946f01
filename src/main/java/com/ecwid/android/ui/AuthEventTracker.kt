package com.ecwid.android.ui

import app.api.AnalyticsTracker
import com.ecwid.android.EcwidApplication
import com.ecwid.android.integrations.tracking.model.TrackingAction

/** The login screens' analytics events. */
object AuthEventTracker {

    @JvmStatic
    fun trackError(error: Throwable) =
        AnalyticsTracker.trackEvent("login_account_load_failed", "error" to error.javaClass.simpleName)

    @JvmStatic
    fun trackAccountLoaded() = AnalyticsTracker.trackEvent("login_account_loaded")

    @JvmStatic
    fun trackLogout() = AnalyticsTracker.trackEvent("logout")

    /** [labelRes] is the tapped control's label, reported in the app's own language. */
    @JvmStatic
    fun trackEvent(action: TrackingAction, labelRes: Int) =
        AnalyticsTracker.trackEvent(action.eventName, "label" to EcwidApplication.instance.getString(labelRes))
}
