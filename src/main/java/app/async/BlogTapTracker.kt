package app.async

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsProperty
import app.analytics.Screen
import app.di.FeatureFlags
import support.chat.client.SupportChatManager

class BlogTapTracker(val owner: AsyncTask) : (Long) -> Unit {
    override fun invoke(userId: Long) {
        // A positive userId or a complete store setup gives TODAY. Otherwise it is WELCOME only when
        // isOwnerPlanAlt is set, else TODAY too.
        val screen = if (userId > 0 || SupportChatManager.isValid) Screen.TODAY
        else if (FeatureFlags.isOwnerPlanAlt) Screen.WELCOME
        else Screen.TODAY

        owner.dispatcher.trackGlobalEvent(
            AnalyticsEvent.TAP_BLOG_POST.eventName,
            AnalyticsProperty.SCREEN_NAME.propertyName to screen.screenName,
        )
    }
}
