/*
 * Reloads account settings and local prices together, then compares the account plan before and
 * after to choose between a plan-changed analytics report and an invalid-subscription error. Both
 * paths end loading. Afterwards the displayed plan info gets a formatted charge amount from local
 * prices when plan, period and a matching price all exist; otherwise the view model loads the
 * price itself. State is read from the view model at each step, so the order of fetch, sync and
 * update calls decides what each read sees.
 */
package app.inapps

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import app.format.FormatterRegistry
import ixvivo.IxviVoStorage
import app.profile3.AccountSettings
import app.profile3.PlanUpdateAnalytics
import app.billing.util.BillingAnalytics

/**
 * Refreshes account plan info and local prices, reports whether the plan changed
 * and fills in the plan's price from local prices when possible.
 */
internal class PlanRefresher(private val viewModel: InAppsViewModel) {

    suspend fun refresh(scope: CoroutineScope) {
        // Snapshot taken before any fetch so the later comparison has the old plan.
        val existingPlanInfo = viewModel.state.accountPlanInfo

        viewModel.logger.log("AccountPlanInfo before: $existingPlanInfo", null)

        val deferredPlan = scope.async { viewModel.accountPlanRepository.fetchSettings() }
        val deferredPrices = scope.async { viewModel.fetchPrices() }
        // Both fetches run concurrently in the caller's scope; awaitAll rethrows the first
        // failure, so the rest of the refresh is skipped if either fails.
        awaitAll(deferredPlan, deferredPrices)

        viewModel.syncBillingState(forced = true)

        val updatedPlanInfo = viewModel.state.accountPlanInfo
        viewModel.logger.log("AccountPlanInfo after: $updatedPlanInfo", null)

        // A change from or to null also counts as a change, but the analytics report below needs
        // both values, so for example null to a plan only updates the reminder state.
        if (existingPlanInfo?.accountPlan != updatedPlanInfo?.accountPlan) {
            if (existingPlanInfo != null && updatedPlanInfo != null) {
                val purchaseFlow = viewModel.getPurchaseFlow()
                viewModel.analytics.planUpdates.trackPlanChanged(
                    purchaseFlow,
                    viewModel.analyticsScreen,
                    BillingAnalytics.getDescription(existingPlanInfo.accountPlan),
                    BillingAnalytics.getDescription(updatedPlanInfo.accountPlan),
                    PlanUpdateAnalytics.periodLabel(existingPlanInfo.chargePeriod ?: AccountSettings.BillingPeriod.UNDEFINED),
                    PlanUpdateAnalytics.periodLabel(updatedPlanInfo.chargePeriod ?: AccountSettings.BillingPeriod.UNDEFINED),
                    viewModel.accountPlanRepository.currentSettings().paymentMethod ?: "none",
                )
            }
            viewModel.storeSettings.settings.reminderState = IxviVoStorage.ReminderState.HIDDEN_BEEN_VISIBLE
        } else {
            // An unchanged plan after a refresh is reported to the user as an invalid
            // subscription.
            viewModel.postCommand(PlanErrorMessages.invalidSubscriptionError())
            viewModel.analytics.trackEvent(
                "billing_error",
                viewModel.analyticsScreen,
                "value" to "plan_not_changed_after_acknowledgement",
                "forwarded_to_web" to "false",
            )
            viewModel.analytics.tracker.flush()
        }

        // Loading ends here on both branches, before the price is resolved.
        viewModel.updateState { copy(loadingState = LoadingState.NONE) }

        val state = viewModel.state
        val pricedPlanInfo = run {
            val displayPlanInfo = state.accountPlanInfo ?: return@run null
            val plan = displayPlanInfo.accountPlan ?: return@run null
            val period = displayPlanInfo.chargePeriod ?: return@run null

            val localPrice = state.prices[plan] ?: return@run null
            // Only MONTHLY and ANNUAL map to a local price field; THREE_MONTH, UNDEFINED or a null
            // amount end the block with null, so a quarterly plan always takes the
            // loadSubscriptionPrice path.
            val chargeAmountRaw = when (period) {
                AccountSettings.BillingPeriod.MONTHLY -> localPrice.monthly
                AccountSettings.BillingPeriod.ANNUAL -> localPrice.yearly
                AccountSettings.BillingPeriod.THREE_MONTH,
                AccountSettings.BillingPeriod.UNDEFINED -> null
            } ?: return@run null
            val formattedPrice =
                FormatterRegistry.currencyFormatter.formatWithSettings(chargeAmountRaw, localPrice.currency)
            displayPlanInfo.withChargeAmountFormatted(formattedPrice)
        }

        if (pricedPlanInfo != null) {
            viewModel.updateState {
                copy(accountPlanInfo = pricedPlanInfo)
            }

            viewModel.logger.log(
                "subscription price obtained from local prices: ${viewModel.state.accountPlanInfo?.chargeAmountFormatted}",
                null,
            )
        } else {
            // Local prices don't cover this plan and period, so the price is loaded another way.
            viewModel.loadSubscriptionPrice()
        }
    }
}
