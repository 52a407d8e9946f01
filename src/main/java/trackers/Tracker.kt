package trackers

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsProperty
import app.analytics.PropertyValue
import app.analytics.Screen2

/** One analytics service that AnalyticsManager hands each event and the user id to. */
interface Tracker {
    fun trackEvent(screen: Screen2?, eventName: String, vararg params: Pair<String, String>)

    /** The event under its name, each property and value under theirs. */
    fun trackEventWithProperties(screen: Screen2?, event: AnalyticsEvent, vararg properties: Pair<AnalyticsProperty, PropertyValue>) =
        trackEvent(screen, event.eventName, *properties.map { (property, value) -> property.propertyName to value.valueName }.toTypedArray())

    fun setUserId(userId: Long?)
}
