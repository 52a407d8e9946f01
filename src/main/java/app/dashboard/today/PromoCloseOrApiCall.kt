/*
 * Returns a no-argument action chosen by arity. With 0 it hides the promo: it logs the close,
 * turns the promo flag off and posts a hidden-state event for listeners. Any other value casts the
 * receiver to a String, passes it to createInvoice on a Retrofit-built InvoiceApi, and returns
 * that call's result.
 */
package app.dashboard.today

import app.auth3.Analytics
import app.analytics.AnalyticsEvent
import app.core2.RetrofitHolder
import invoice.InvoiceApi
import promo.instagram.EventHub
import promo.instagram.InstagramPromoEvent
import promo.instagram.InstagramPromoState

internal class PromoCloseOrApiCall(private val receiver: Any, private val arity: Int) : () -> Any? {
    override operator fun invoke() = when (arity) {
        0 -> {
            Analytics.trackEvent(null, AnalyticsEvent.INSTAGRAM_PROMO_CLOSE)
            EventHub.featureFlags.instagramPromoFlag.set(false)
            EventHub.bus.post(InstagramPromoEvent(InstagramPromoState.Hidden.INSTANCE))
        }

        else -> RetrofitHolder.instance
            .create(InvoiceApi::class.java)
            .createInvoice(receiver as String)
    }
}
