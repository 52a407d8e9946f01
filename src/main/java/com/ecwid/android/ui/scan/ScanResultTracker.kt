package com.ecwid.android.ui.scan

import app.api.AnalyticsTracker

/** Reports how a login code scan ended. */
class ScanResultTracker {

    fun trackScanned() = AnalyticsTracker.trackEvent("login_code_scanned")

    fun trackCancelled() = AnalyticsTracker.trackEvent("login_code_scan_cancelled")
}
