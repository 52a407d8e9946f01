/*
 * After a fixed delay, sends a plan-selected analytics event unless it is suppressed, then queues
 * the plan in the view model's pending events.
 */
package app.inapps

import kotlinx.coroutines.delay
import app.billing.BillingPlans
import app.billing.util.BillingAnalytics
import app.profile3.AccountSettings

/**
 * Waits before reporting the selected plan to analytics and recording it.
 */
class PlanSelectionDelay(
    private val viewModel: InAppsViewModel,
    private val plan: AccountSettings.PricingPlan,
) {

    suspend fun run() {
        delay(1500L)
        val purchaseFlow = viewModel.getPurchaseFlow()
        val selectionSeenBefore = viewModel.analytics.planSelectionTracked
        viewModel.analytics.planSelectionTracked = true
        // The event is skipped only for the first BUSINESS selection on the onboarding paywall:
        // the flag is set before the check, so a second BUSINESS selection there does send.
        val shouldSend = viewModel.analyticsScreen != "onboarding_paywall" ||
            plan != AccountSettings.PricingPlan.BUSINESS ||
            selectionSeenBefore
        if (shouldSend) {
            viewModel.analytics.trackEvent(
                "billing_plan_selected",
                viewModel.analyticsScreen,
                "plan_name" to BillingAnalytics.planName(plan),
                "purchase_flow" to purchaseFlow,
            )
        }
        viewModel.pendingEvents.add(plan)
    }
}
