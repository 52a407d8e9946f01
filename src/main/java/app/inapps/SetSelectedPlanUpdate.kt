/*
 * State reducer that returns a copy of the state with the given plan as the visible tab.
 */
package app.inapps

import app.profile3.AccountSettings

internal class SetSelectedPlanUpdate(
    private val plan: AccountSettings.PricingPlan,
) : (InAppsState2) -> InAppsState2 {

    override fun invoke(prev: InAppsState2): InAppsState2 =
        prev.copy(visiblePlanTab = plan)
}
