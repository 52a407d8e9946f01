/*
 * Three results produced by UpsellEffectHandler: a loaded account profile, the analytics and utm
 * sources, and ShowUpsell, which marks that an upgrade purchase has been started.
 */
package com.ecwid.android.ui.seldenix

import app.features.StoreFeature
import app.profile3.AccountSettings
import app.ui.seldenix.MviMessage
import com.ecwid.android.analytics.AnalyticsSource

/**
 * These results are the only inputs UpsellReducer folds into UpsellState.
 */
internal sealed class UpsellResult : MviMessage() {
    data class ProfileLoaded(val profile: AccountSettings) : UpsellResult()
    data class SetSources(
        val analyticsSource: AnalyticsSource,
        val utmSource: StoreFeature?,
    ) : UpsellResult()
    object ShowUpsell : UpsellResult()
}
