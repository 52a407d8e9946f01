package app.inapps

import app.profile3.AccountSettings

/**
 * Replaces any earlier requested subscription, passing force as given. All other state fields are
 * kept.
 */
private class SubscriptionRequestReducer(private val subscriptionRequest: AccountSettings.PricingPlan, private val isForced: Boolean) : (InAppsState) -> InAppsState {
    override fun invoke(state: InAppsState) = state.copy(
        requestedGoogleSubscription = RequestedSubscription(
            request = subscriptionRequest,
            force = isForced
        )
    )
}
