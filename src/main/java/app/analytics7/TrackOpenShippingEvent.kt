package app.analytics7

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsProperty
import app.analytics.Screen
import app.di10.FeatureFlags
import support.chat.client.SupportChatManager

internal object TrackOpenShippingEvent : (Number) -> Unit {

    override fun invoke(selectedPage: Number) {
        // Fires only for page zero or a negative page, and only while the store setup is not
        // complete (the welcome screen shows).
        if (selectedPage.toLong() <= 0L && !SupportChatManager.isValid) {
            if (FeatureFlags.isOwnerPlanAlt) {
                AnalyticsHolder.analytics.trackGlobalEvent(
                    AnalyticsEvent.OPEN_SHIPPING.eventName,
                    AnalyticsProperty.SCREEN_NAME.propertyName to Screen.WELCOME.screenName,
                )
            }
        }
    }
}
