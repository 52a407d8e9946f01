package app.inapps

import app.profile3.AccountSettings

/**
 * Replaces any earlier requested subscription with the given plan and period. All other state
 * fields are kept.
 */
internal class SubscriptionRequestReducer(private val plan: AccountSettings.PricingPlan, private val yearly: Boolean) : (InAppsState) -> InAppsState {
    override fun invoke(state: InAppsState) = state.copy(
        requestedGoogleSubscription = RequestedSubscription(plan, yearly)
    )
}
