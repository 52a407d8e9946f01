/*
 * Tracks an analytics event with the current number of stored accounts attached as a property.
 */
package app.account

import app.analytics.AnalyticsManager
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsProperty
import app.analytics.PropertyValue
import app.di10.AnalyticsFeature

class AnalyticsReporter(
    @JvmField val analytics: AnalyticsManager.ScreenTracker,
) {
    fun trackEvent(event: AnalyticsEvent) {
        val holder = AnalyticsFeature.INSTANCE
        // Fails early when the analytics component is not set up yet
        holder.checkInitialized()
        // Tracking is asynchronous: the event is sent on the main thread once the count loads, and
        // not at all if loading fails. The count is sent as a string, e.g. 3 becomes "3".
        AccountStore.loadAccountCount { accountCount: Int ->
            analytics.track(event, *arrayOf(AnalyticsProperty.COUNT to PropertyValue.StringValue(accountCount.toString())))
        }
    }
}
