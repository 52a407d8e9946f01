package app.di11

import app.analytics.Analytics2
import app.analytics.Screen2

/** The abandoned carts list's analytics: its events carry the list as their screen. */
class AnalyticsContext(@JvmField val analytics: Analytics2) {

    fun track(eventName: String) =
        analytics.logEvent(eventName, "screen_name" to Screen2.ABANDONED_CARTS_LIST.screenName)
}
