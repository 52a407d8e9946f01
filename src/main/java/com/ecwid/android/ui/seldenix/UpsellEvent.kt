/*
 * Events the upsell screen reports to UpsellEffectHandler: view creation with its sources, close,
 * upgrade and feature-card clicks, and resume, which may dismiss after an awaited upgrade.
 */
package com.ecwid.android.ui.seldenix

import app.features.StoreFeature
import app.ui.seldenix.Feature
import app.ui.seldenix.MviMessage
import com.ecwid.android.analytics.AnalyticsSource

internal sealed class UpsellEvent : MviMessage() {
    data class ViewCreated(
        val analyticsSource: AnalyticsSource,
        val utmSource: StoreFeature?,
    ) : UpsellEvent()
    object CloseClicked : UpsellEvent()
    object UpgradeClicked : UpsellEvent()
    object ScreenResumed : UpsellEvent()
    data class FeatureCardClick(val feature: Feature) : UpsellEvent()
}
