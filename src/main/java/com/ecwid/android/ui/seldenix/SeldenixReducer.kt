package com.ecwid.android.ui.seldenix

import app.ui.seldenix.SeldenixState
import mvi.Reducer

internal class SeldenixReducer(resultClass: Class<SeldenixResult>) : Reducer<SeldenixState, SeldenixResult>(resultClass) {

    override fun reduce(state: SeldenixState, result: SeldenixResult): SeldenixState {
        return when (result) {
            is SeldenixResult.SetSources -> {
                // Both sources are overwritten, so a null utm source replaces any earlier value.
                state.copy(utmSource = result.utmSource, analyticsSource = result.analyticsSource)
            }
            is SeldenixResult.ProfileLoaded -> {
                // Plan and channel are taken from the same profile so they stay consistent.
                state.copy(currentAccountPlan = result.profile.pricingPlan(), channelId = result.profile.channelId)
            }
            SeldenixResult.ShowUpsell -> {
                // Nothing in this reducer clears this flag.
                state.copy(isUpgradeAwaited = true)
            }
        }
    }
}
