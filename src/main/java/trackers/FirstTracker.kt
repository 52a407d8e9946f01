/*
 * Implements Tracker by passing each event and the user id unchanged to Analytics.
 */
package trackers

import app.analytics.Analytics
import app.analytics.Screen2

/** Sends the events to Amplitude, through [Analytics]. */
class FirstTracker : Tracker {
    override fun trackEvent(screen: Screen2?, eventName: String, vararg params: Pair<String, String>) =
        Analytics.trackEvent(screen, eventName, *params)

    /**
     * A null id is passed on as it is.
     */
    override fun setUserId(userId: Long?) = Analytics.setUserId(userId)
}
