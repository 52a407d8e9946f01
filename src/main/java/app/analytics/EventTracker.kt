/*
 * Implemented by both trackers in Analytics, which picks one lazily and forwards calls.
 */
package app.analytics

import java.io.Serializable

interface EventTracker {

    fun trackEvent(screen: AnalyticsScreen?, eventName: String, vararg params: Pair<String, String>)

    fun setUserId(userId: Long?)

    fun setUserProperty(key: String, value: Serializable)
}
