package com.ecwid.android.ui.seldenix

import app.features.StoreFeature
import app.ui.seldenix.Feature
import app.ui.seldenix.MviMessage
import com.ecwid.android.analytics.AnalyticsSource

internal sealed class SeldenixEvent : MviMessage() {
    data class ViewCreated(
        val analyticsSource: AnalyticsSource,
        val utmSource: StoreFeature?,
    ) : SeldenixEvent()
    object CloseClicked : SeldenixEvent()
    object UpgradeClicked : SeldenixEvent()
    /**
     * This triggers a plan check only while an upgrade is awaited.
     */
    object ScreenResumed : SeldenixEvent()
    data class FeatureCardClick(val feature: Feature) : SeldenixEvent()
}
