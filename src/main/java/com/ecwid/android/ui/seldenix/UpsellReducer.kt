/*
 * Folds each UpsellResult into a copied UpsellState: the sources from view creation, the plan and
 * channel from a loaded profile, and the awaited flag once a purchase starts. No case resets
 * isUpgradeAwaited to false.
 */
package com.ecwid.android.ui.seldenix

import app.ui.seldenix.UpsellState
import mvi.Reducer

internal class UpsellReducer(resultClass: Class<UpsellResult>) : Reducer<UpsellState, UpsellResult>(resultClass) {

    override fun reduce(state: UpsellState, result: UpsellResult): UpsellState {
        return when (result) {
            is UpsellResult.SetSources -> {
                state.copy(utmSource = result.utmSource, analyticsSource = result.analyticsSource)
            }
            is UpsellResult.ProfileLoaded -> {
                state.copy(currentAccountPlan = result.profile.pricingPlan(), channelId = result.profile.channelId)
            }
            UpsellResult.ShowUpsell -> {
                state.copy(isUpgradeAwaited = true)
            }
        }
    }
}
