package di4

import app.analytics.Analytics2
import app.analytics.Screen2

/**
 * The analytics of the directions screens (picking a map app for an order's address); [tracker] hands the events
 * on to [Analytics2]. Koin builds it with 0, the only flags value.
 */
class DirectionAnalytics(val flags: Int = 0) {

    val tracker: Tracker = Tracker

    object Tracker {
        fun logEvent(eventName: String, vararg properties: Pair<String, Any?>) = Analytics2.logEvent(eventName, *properties)

        fun logScreenEvent(screen: Screen2, eventName: String) = Analytics2.trackScreenEvent(screen, eventName)
    }
}
