package app.analytics2

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsProperty
import app.analytics.Screen
import app.di10.FeatureFlags
import support.chat.client.SupportChatManager

/**
 * Tracks only when the total is zero or negative, store setup is not complete, and the owner-plan
 * flag is on.
 */
class WelcomeScreenTracker(private val parent: CheckoutStep) : (Long) -> Unit {
    override fun invoke(p1: Long) {
        if (p1 <= 0 && !SupportChatManager.isValid) {
            if (FeatureFlags.isOwnerPlanAlt) {
                parent.analytics.trackGlobalEvent(
                    AnalyticsEvent.EDIT_IS.eventName,
                    AnalyticsProperty.SCREEN_NAME to Screen.WELCOME.screenName
                )
            }
        }
    }
}
