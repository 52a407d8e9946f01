package com.ecwid.android.intercommunication

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import com.ecwid.android.thirdparty.branch.BranchDeeplink
import java.io.InputStream

/**
 * Application base declaring startup, session, theme, tracking and subscription hooks. Every
 * subclass must implement all of them.
 */
abstract class AbstractApplication : Application() {

    abstract fun initCrashReporting()

    abstract fun initAnalytics()

    abstract fun initNetwork()

    abstract fun initBilling()

    abstract fun onAppStart()

    /** The dashboard has opened in a production build; what the app then does is not in this copy (README). */
    open fun onDashboardOpened() = Unit

    /** Opens the main screen in full mode; the activity, where given, closes without animation. */
    abstract fun onActivityResumed2(activity: Activity?)

    abstract fun handleIntent(intent: Intent)

    abstract fun handleBranchDeeplink(activity: Activity?, deeplink: BranchDeeplink?)

    abstract fun clearSession()

    abstract fun logout()

    abstract fun showToast(messageRes: Int)

    abstract fun trackEvent(requestTime: Long, tag: String, label: String)

    /**
     * A null result must be handled by callers.
     */
    abstract fun openInputStream(uri: Uri): InputStream?

    abstract fun updateSubscriptionState(subscriptionState: SubscriptionState)

    enum class SubscriptionState {
        ACTIVE, SUSPENDED, TRIAL, UNDEFINED
    }
}
