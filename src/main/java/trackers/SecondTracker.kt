/*
 * Implements Tracker by forwarding calls to AnalyticsLogger.
 */
package trackers

import app.analytics.AnalyticsLogger
import app.analytics.Screen2

/** Sends the events to Firebase Analytics, through [AnalyticsLogger]. */
class SecondTracker : Tracker {
    /**
     * Only the screen's name is passed on, and a null screen gives a null name.
     */
    override fun trackEvent(screen: Screen2?, eventName: String, vararg params: Pair<String, String>) =
        AnalyticsLogger.logEvent(screen?.screenName, eventName, *params)

    /**
     * The id is passed on as text, and null stays null.
     */
    override fun setUserId(userId: Long?) = AnalyticsLogger.firebaseAnalytics.setUserId(userId?.toString())
}
