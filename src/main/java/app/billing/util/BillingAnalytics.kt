package app.billing.util

import app.analytics.Analytics2
import app.profile3.AccountSettings
import app.profile3.PlanUpdateAnalytics
import java.util.Locale
import tracking.Analytics

/**
 * The analytics of the plans screen: its events carry the screen they were sent from under "screen_name"; planUpdates
 * records the in-app purchase flow.
 */
class BillingAnalytics(
    private val analytics: Analytics2,
    val planUpdates: PlanUpdateAnalytics,
) {
    /** Where the screen's events are sent from: flushed after a billing error is reported. */
    val tracker = Analytics.AnalyticsTracker

    /** Set once the plan selection was seen on this screen. */
    var planSelectionTracked: Boolean = false

    fun track(eventName: String, screen: String, vararg properties: Pair<String, Any?>) =
        analytics.trackGlobalEvent(eventName, "screen_name" to screen, *properties)

    fun trackEvent(eventName: String, screen: String, vararg properties: Pair<String, Any?>) =
        track(eventName, screen, *properties)

    fun logEvent(eventName: String, screen: String, vararg properties: Pair<String, Any?>) =
        track(eventName, screen, *properties)

    companion object {
        /** The analytics name of a plan: a PricingPlan's own, another plan enum's name in lower case. */
        @JvmStatic
        fun getDescription(plan: Any?): String = when (plan) {
            is AccountSettings.PricingPlan -> plan.analyticsName()
            is Enum<*> -> plan.name.lowercase(Locale.ROOT)
            null -> AccountSettings.PricingPlan.OTHER.analyticsName()
            else -> plan.toString()
        }

        @JvmStatic
        fun planName(plan: Any?): String = getDescription(plan)
    }
}
