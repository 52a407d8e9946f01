/*
 * Dispatches a push message by its runtime type to the owning PushHandler or to analytics.
 * New-order messages pass their first alert argument on as an order id. Blog messages notify
 * feature flags only when they carry a link. Market-redirect messages log an event with the app's
 * background state and store id. Any other type is silently ignored, because the when has no else
 * branch.
 */
package app.push

import app.analytics.Analytics2
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsProperty
import app.analytics.PropertyValue
import app.analytics.Screen2
import com.ecwid.android.pushmessaging.receiver.BlogNotification
import com.ecwid.android.pushmessaging.receiver.MarketRedirectNotification
import com.ecwid.android.pushmessaging.receiver.NewOrderNotification

class PushNotificationRouter(
    private val owner: PushHandler,
) : Function1<Any, Unit> {

    override fun invoke(message: Any) {
        when (message) {
            is NewOrderNotification -> {
                // A null alert, null args or an empty args list all give null, so the message is
                // dropped without tracking.
                val orderId = message.alert?.args?.firstOrNull()
                if (orderId != null) {
                    owner.trackNewOrderPush(orderId)
                }
            }

            is BlogNotification -> {
                val link = message.link
                if (link != null) {
                    owner.featureFlags.onBlogNotificationReceived()
                }
            }

            is MarketRedirectNotification -> {
                val isInBackground = owner.application.isAppInBackground
                // A missing storesData or googlePlayId falls back to an empty string, so the event
                // is still sent. The boolean is logged as the text "true" or "false".
                val packageName = message.storesData?.googlePlayId ?: ""

                Analytics2.trackEvent(
                    Screen2.WITHOUT_SCREEN,
                    AnalyticsEvent.PUSH_RECEIVED_MARKET_REDIRECT,
                    AnalyticsProperty.IS_IN_BACKGROUND to PropertyValue.StringValue(isInBackground.toString()),
                    AnalyticsProperty.PACKAGE_NAME to PropertyValue.StringValue(packageName),
                )
            }
        }
    }
}
