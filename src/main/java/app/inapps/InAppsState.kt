/*
 * Immutable snapshot of the in-apps screen: loading phase, per-plan prices, account plan info, any
 * requested subscription and the selected plan tab. It starts in INITIAL_LOADING on the BUSINESS
 * tab, and reducers produce new states via copy.
 */
package app.inapps

import app.profile3.AccountSettings
import plans.PlanPrice

data class InAppsState(
    val loadingState: LoadingState = LoadingState.INITIAL_LOADING,
    val isAmountLoading: Boolean = false,
    val prices: Map<AccountSettings.PricingPlan, PlanPrice?> = emptyMap(),
    val accountPlanInfo: AccountPlanInfo? = null,
    val requestedGoogleSubscription: RequestedSubscription? = null,
    val visiblePlanTab: AccountSettings.PricingPlan = AccountSettings.PricingPlan.BUSINESS
)
