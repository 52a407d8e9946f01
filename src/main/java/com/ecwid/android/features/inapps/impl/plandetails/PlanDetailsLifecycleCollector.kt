/*
 * Fills the plan-details screen from loaded state: while the fragment is at least started, each
 * PlanDataLoaded state from the fragment's event bus sets the monthly cost, the feature list, the
 * description text, the ribbons and the action button. The shown plan comes from the fragment
 * argument. It is compared with the account's current plan to choose between the normal view and a
 * downgrade view. The downgrade view lists the features of every tier that would be given up.
 */
package com.ecwid.android.features.inapps.impl.plandetails

import app.profile3.AccountSettings.PricingPlan
import app.profile3.PlanTiers
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.billing.BillingPlans
import app.format.FormatterRegistry
import app.billing.util.BillingNonFatalReporter
import app.di10.AppResources
import strings.StringResources
import app.views.ViewUtils

internal class PlanDetailsLifecycleCollector(
    private val fragment: InAppsPlanDetailsFragment,
) {
    /**
     * Suspends until the lifecycle is destroyed. repeatOnLifecycle starts a fresh collection each
     * time the fragment reaches STARTED and cancels it when the fragment drops below that, so
     * views are not written while the fragment is stopped.
     */
    suspend fun collect() {
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.eventBus.getParentEventFlow().collect { state ->
                when (state) {
                    is PlanDetailsViewModel.PlanDetailsState.PlanDataLoaded -> {
                        val plan = fragment.argAccountPlan
                        val accountPlan = state.accountPlan

                        val plansPrices = state.plansPrices
                        // If the price map is null or has no entry for the shown plan, the cost
                        // summary is hidden instead of showing a blank amount.
                        val price = plansPrices?.get(plan)
                        ViewUtils.setVisible(fragment.featuresSummaryTextView, price != null)
                        if (price != null) {
                            val cost : String = FormatterRegistry.currencyFormatter.formatWithSettings(
                                price.monthly,
                                price.currency
                            )
                            fragment.featuresSummaryTextView.text =
                                AppResources.resources.getStringWithArgs(
                                    StringResources.Billing_Plans_Details_Cost,
                                    "amount" to cost,
                                )
                        }

                        // This is a downgrade when PlanTiers.isHigherTier ranks the account plan
                        // above the shown plan. The flag drives the feature list, the adapter
                        // highlight, the description text and the Best ribbon.
                        val isDowngrade =
                            PlanTiers.isHigherTier(accountPlan, plan)
                        val features =
                            if (isDowngrade) {
                                // Features lost on downgrade: those of the plans above the shown plan
                                // up to and including the account plan.
                                val allPlans = BillingPlans.plans
                                val accountPlanIndex =
                                    allPlans.indexOf(accountPlan).takeIf { it != -1 }

                                val planIndex = allPlans.indexOf(plan).takeIf { it != -1 }

                                // Example: with plans ordered A, B, C, D, shown plan B at index 1
                                // and account plan D at index 3, subList(2, 4) gives C and D, the
                                // tiers above B up to the account's own.
                                val lostPlans =
                                    if (planIndex != null && accountPlanIndex != null) {
                                        allPlans.subList(
                                            fromIndex = planIndex + 1,
                                            toIndex = accountPlanIndex + 1
                                        )
                                    } else {
                                        emptyList()
                                    }

                                // An empty result, such as when either plan is missing from
                                // BillingPlans.plans, is only reported as a non-fatal, and the
                                // screen then lists no lost features.
                                if (lostPlans.isEmpty()) {
                                    BillingNonFatalReporter.reportNonFatal(
                                            BillingPlans.exceptionsManager,
                                            "Lost features list requested for downgrade " +
                                                    "from $accountPlan to $plan but the final list " +
                                                    "is empty. Please check and fix.",
                                    )
                                }

                                // The list is reversed so the highest lost tier's features come
                                // first. Entries flagged isLowerTiersSummary are dropped, so only
                                // each tier's own gained features remain.
                                lostPlans
                                    .reversed()
                                    .map { BillingPlans.getGainedFeatures(it) }
                                    .flatten()
                                    .filter { !it.isLowerTiersSummary }

                            } else {
                                BillingPlans.getGainedFeatures(plan)
                            }

                        fragment.featuresAdapter.apply {
                            var shouldNotify = false
                            // The adapter is rebound only when the features list or the highlight
                            // flag differs from what it already holds, so an identical state skips
                            // notifyDataSetChanged.
                            if (this.features != features) {
                                this.features = features
                                shouldNotify = true
                            }
                            if (this.highlighted != isDowngrade) {
                                this.highlighted = isDowngrade
                                shouldNotify = true
                            }
                            if (shouldNotify) {
                                notifyDataSetChanged()
                            }
                        }
                        fragment.priceTextView.text =
                            if (isDowngrade) {
                                AppResources.getString(
                                    StringResources.Billing_Plans_Downgrade_UnavailableFeatures
                                )
                            } else {
                                BillingPlans.getDescription(plan)
                            }

                        val showYoursLabel = accountPlan == plan
                        // Best appears only on the BUSINESS plan, and only when that plan is
                        // neither the account's plan nor ranked below it.
                        val showBestLabel =
                            !showYoursLabel &&
                                plan == PricingPlan.BUSINESS &&
                                !PlanTiers.isHigherTier(accountPlan, plan)

                        ViewUtils.setVisible(fragment.ribbonYoursTextView, showYoursLabel)
                        ViewUtils.setVisible(fragment.ribbonBestTextView, showBestLabel)

                        // A plan ranked above the account's gets no button. The account's own plan
                        // offers subscription management. Any other plan offers a downgrade named
                        // after that plan.
                        val buttonText =
                            when {
                                PlanTiers.isHigherTier(plan, accountPlan) -> null
                                plan == accountPlan -> {
                                    AppResources.getString(
                                        StringResources.Billing_Plans_ManageSubscription_Button
                                    )
                                }
                                else -> {
                                    AppResources.resources.getStringWithArgs(
                                        StringResources.Billing_Plans_Downgrade_Button,
                                        "planName" to BillingPlans.getPlanName(plan),
                                    )
                                }
                            }
                        // A null text hides the button, and the old text is left in place because
                        // it is not shown.
                        ViewUtils.setVisibleOrInvisible(
                            fragment.subscribeButton,
                            buttonText != null,
                        )
                        if (buttonText != null) {
                            fragment.subscribeButton.text = buttonText
                        }
                    }
                }
            }
        }
    }
}
