/*
 * Actions the upsell screen sends out: start an in-app purchase or web billing toward a target
 * plan, or dismiss the screen. UpsellEffectHandler builds each of them.
 */
package com.ecwid.android.ui.seldenix

import app.features.StoreFeature
import app.profile3.AccountSettings.PricingPlan
import app.ui.seldenix.MviMessage
import com.ecwid.android.analytics.AnalyticsSource

internal sealed class UpsellAction2 : MviMessage() {
    data class InAppPurchase(
        val analyticsSource: AnalyticsSource,
        val utmSource: StoreFeature?,
        val targetAccountPlan: PricingPlan?,
    ) : UpsellAction2()

    data class WebBilling(
        val utmSource: StoreFeature?,
        val targetPlan: PricingPlan,
    ) : UpsellAction2()

    object Dismiss : UpsellAction2()
}
