package app.inapps

import app.profile3.AccountSettings

/** Puts the freshly built plan info in the state and shows the tab of the selected plan. */
class StateTransitionReducer(
    private val accountPlanInfo: AccountPlanInfo,
    private val selectedPlan: AccountSettings.PricingPlan,
) : Reducer<InAppsState> {
    override fun invoke(state: InAppsState): InAppsState =
        state.copy(accountPlanInfo = accountPlanInfo, visiblePlanTab = selectedPlan)
}
