package com.ecwid.android.ui.seldenix

import app.features.StoreFeature
import app.profile3.AccountSettings
import app.ui.seldenix.MviMessage
import com.ecwid.android.analytics.AnalyticsSource

/**
 * These results are the only inputs SeldenixReducer folds into SeldenixState.
 */
internal sealed class SeldenixResult : MviMessage() {
    data class ProfileLoaded(val profile: AccountSettings) : SeldenixResult()
    data class SetSources(
        val analyticsSource: AnalyticsSource,
        val utmSource: StoreFeature?,
    ) : SeldenixResult()
    /**
     * ShowUpsell marks that an upgrade is awaited.
     */
    object ShowUpsell : SeldenixResult()
}
