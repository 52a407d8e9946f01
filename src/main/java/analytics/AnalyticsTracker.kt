package analytics

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsManager
import app.analytics.AnalyticsProperty
import app.analytics.PropertyValue
import app.analytics.Screen2
import com.ecwid.android.utils.NonFatalExceptionsManager

/** Screenless analytics events, handed to AnalyticsManager, and what the app reports besides them. */
object AnalyticsTracker {

    @JvmStatic
    fun trackGlobalEvent(eventName: String, vararg properties: Pair<String, Any?>) {
        AnalyticsManager.trackGlobalEvent(
            eventName,
            *properties.map { (key, value) -> key to value.toString() }.toTypedArray(),
        )
    }

    @JvmStatic
    fun logEvent(eventName: String, vararg properties: Pair<String, Any?>) = trackGlobalEvent(eventName, *properties)

    @JvmStatic
    fun logEvent(tracker: AnalyticsTracker, eventName: String) = tracker.trackGlobalEvent(eventName)

    @JvmStatic
    fun logEvent(screen: Screen2?, event: AnalyticsEvent, vararg properties: Pair<AnalyticsProperty, PropertyValue>) =
        AnalyticsManager.trackEventWithProperties(screen, event, *properties)

    /** A customer that should be stored was not found: reported as a non-fatal error. */
    @JvmStatic
    fun reportMissingCustomer() {
        NonFatalExceptionsManager.recordNonFatal(IllegalStateException("customer not found"))
    }

    /** The user properties: kept by the analytics service, which this app does not run; nothing is cached here. */
    object Properties {
        @JvmStatic
        fun refresh() = Unit
    }
}
