/*
 * Runs one purchase attempt for a chosen plan and period and routes the billing outcome back into
 * the view model. OtherStorePurchases and AlreadyPurchased show an error, and FlowLaunched starts
 * state observation. ClientNotReady, LaunchFailed and the not-found outcomes either reopen the
 * plan dialog for web payment or show an error, and then log a billing_error analytics event.
 */
package app.inapps

import androidx.fragment.app.FragmentActivity
import app.billing.util.BillingAnalytics
import app.billing2.SubscriptionInfo
import app.features.StoreFeature
import app.profile3.AccountSettings
import syroro.BillingCache

internal class PurchaseFlowLauncher(
    private val viewModel: InAppsViewModel,
    private val activity: FragmentActivity,
    private val subscriptionRequest: AccountSettings.PricingPlan,
    private val planInfo: SubscriptionInfo.SubscriptionPeriod,
    private val launchCallback: StoreFeature?
) {
    suspend fun launch() {
        val result = viewModel.billingInteractor.purchase(activity, subscriptionRequest, planInfo)
        val isLaunchFailed = result is BillingCache.PurchaseOutcome.OtherStorePurchases
        if (isLaunchFailed || result == BillingCache.PurchaseOutcome.AlreadyPurchased) {
            // result can be only one of: OtherStorePurchases, AlreadyPurchased
            viewModel.showPurchaseError(result)
        } else if (result == BillingCache.PurchaseOutcome.FlowLaunched) {
            // This is the only branch here that calls startObservingState.
            viewModel.startObservingState()
        } else {
            val isClientNotReady = result == BillingCache.PurchaseOutcome.ClientNotReady
            // An outcome that matches neither this list nor the branches above falls through with
            // no dialog, no error and no analytics.
            if (isClientNotReady || result is BillingCache.PurchaseOutcome.LaunchFailed || result is BillingCache.PurchaseOutcome.PlanPeriodNotFound || result is BillingCache.PurchaseOutcome.ProductNotFound || result is BillingCache.PurchaseOutcome.PlanNotFound) {
                val shouldForwardToWeb = viewModel.paymentSettings.shouldForwardToWeb()
                if (shouldForwardToWeb) {
                    // When forwarding to web is enabled, the plan dialog is reopened with true as
                    // its third argument instead of showing an error. The analytics event below is
                    // logged in both cases.
                    viewModel.showPlanDialog(subscriptionRequest, launchCallback, true)
                } else {
                    viewModel.showPurchaseError(result)
                }

                // Maps the outcome to the analytics value, with arms checked in order so the first
                // match wins. For example, ClientNotReady gives
                // billing_client_not_ready_for_subscribing.
                val value = when {
                    isClientNotReady -> "billing_client_not_ready_for_subscribing"
                    result is BillingCache.PurchaseOutcome.ProductNotFound -> "product_id_not_found"
                    isLaunchFailed -> "has_purchases_from_other_stores"
                    result is BillingCache.PurchaseOutcome.LaunchFailed -> "unable_to_launch_flow"
                    result == BillingCache.PurchaseOutcome.FlowLaunched -> "billing_flow_launched"
                    result == BillingCache.PurchaseOutcome.AlreadyPurchased -> "already_purchased"
                    result is BillingCache.PurchaseOutcome.PlanPeriodNotFound -> "plan_period_not_found"
                    result is BillingCache.PurchaseOutcome.PlanNotFound -> "plan_not_found"
                    else -> throw NoWhenBranchMatchedException()
                }
                // Every event carries value and forwarded_to_web. For example, LaunchFailed with
                // forwarding off yields value=unable_to_launch_flow, forwarded_to_web=false, plus
                // billing_response_code from the next step.
                val params = mutableListOf("value" to value, "forwarded_to_web" to shouldForwardToWeb.toString())
                // Adds outcome-specific details: the response code, the plan, the plan and period,
                // or a plan name derived from the product id. Outcomes without details leave this
                // null, so nothing is appended.
                val additionalParams: Array<Pair<String, String>>? = when {
                    result is BillingCache.PurchaseOutcome.LaunchFailed -> arrayOf("billing_response_code" to result.responseCode.toString())
                    result is BillingCache.PurchaseOutcome.PlanNotFound -> arrayOf("plan" to result.plan)
                    result is BillingCache.PurchaseOutcome.PlanPeriodNotFound -> arrayOf("plan" to result.plan, "period" to result.period)
                    result is BillingCache.PurchaseOutcome.ProductNotFound -> arrayOf("plan" to BillingAnalytics.planName(result.productId))
                    isLaunchFailed -> null
                    result == BillingCache.PurchaseOutcome.FlowLaunched -> null
                    result == BillingCache.PurchaseOutcome.ClientNotReady -> null
                    result == BillingCache.PurchaseOutcome.AlreadyPurchased -> null
                    else -> throw NoWhenBranchMatchedException()
                }
                if (additionalParams != null) {
                    params.addAll(additionalParams)
                }
                // The pairs are spread as vararg arguments against the view model's analytics
                // screen, and the tracker is flushed right after.
                viewModel.analytics.logEvent("billing_error", viewModel.analyticsScreen, *params.toTypedArray())
                viewModel.analytics.tracker.flush()
            }
        }
    }
}
