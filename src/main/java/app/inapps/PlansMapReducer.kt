/*
 * Turns a list of plans into a price table keyed by account plan and writes it into the in-apps
 * state. It clears loadingState to NONE in the same copy.
 */
package app.inapps

import app.profile3.AccountSettings.PricingPlan as AccountPlanEnum
import app.profile3.AccountSettings.PricingPlan.BUSINESS
import app.profile3.AccountSettings.PricingPlan.UNLIMITED
import app.profile3.AccountSettings.PricingPlan.VENTURE
import plans.Plan
import plans.PlanPrice
import java.util.EnumMap

class PlansMapReducer(private val viewModel: InAppsViewModel, private val plans: List<Plan>) : Reducer<InAppsState2> {
    override fun invoke(state: InAppsState2): InAppsState2 {
        val loadingState = LoadingState.NONE

        // Matching is by exact, case-sensitive name, and find takes the first match. A missing
        // plan gives a null price: plans named "venture" and "Business" give VENTURE -> null and
        // BUSINESS -> its price.
        val venturePrice: PlanPrice? = plans.find { it.name == "Venture" }?.price
        val businessPrice: PlanPrice? = plans.find { it.name == "Business" }?.price
        val unlimitedPrice: PlanPrice? = plans.find { it.name == "Unlimited" }?.price

        // EnumMap accepts null values, so all three keys are present even when their price is
        // null. Other plan enum values stay absent.
        val prices: EnumMap<AccountPlanEnum, PlanPrice?> =
            EnumMap<AccountPlanEnum, PlanPrice?>(
                AccountPlanEnum::class.java
            ).apply {
                putAll(
                    arrayOf(
                        VENTURE to venturePrice,
                        BUSINESS to businessPrice,
                        UNLIMITED to unlimitedPrice
                    )
                )
            }

        // prices is replaced wholesale, so entries from the earlier state do not survive.
        return state.copy(loadingState = loadingState, prices = prices)
    }
}
