/*
 * Shows the details of one pricing plan taken from the fragment arguments, and reports user
 * actions and scroll position to a PlanDetailsViewModel owned by the parent fragment.
 * createBinding inflates the layout and throws on the first required view that is missing.
 * bindViews caches the views, setupListeners wires the scroll, terms and subscribe events, and
 * setupContent fills the name, price, terms text and feature list. The later steps read the
 * lateinit views, so bindViews has to run first. ScrollState remembers the last reported at-bottom
 * flag, so scroll callbacks send only changes while onResume always sends the current value.
 */
package com.ecwid.android.features.inapps.impl.plandetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import arguments.EnumArgument as PropertyDelegate
import app.billing.BillingPlans
import bindings.InAppsPlanDetailsBinding
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.google.android.material.button.MaterialButton
import app.inapps2.PlanFeatureAdapter
import com.ionos.ecommerce.R.id as IdRes
import com.ionos.ecommerce.R.layout as LayoutRes
import insets.applyBottomPadding
import io.sentry.hints.o_2
import kotlinx.coroutines.launch
import app.profile3.AccountSettings
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.di6.TermsAndPrivacyTextBuilder

class InAppsPlanDetailsFragment : BaseViewBindingFragmentTemplate<InAppsPlanDetailsBinding>() {

    // View References
    lateinit var scrollView: NestedScrollView
    lateinit var nameTextView: TextView
    lateinit var ribbonBestTextView: TextView
    lateinit var ribbonYoursTextView: TextView
    lateinit var featuresSummaryTextView: TextView
    lateinit var priceTextView: TextView
    lateinit var recyclerView: RecyclerView
    lateinit var renewingHintTextView: TextView
    lateinit var subscribeButton: MaterialButton

    // Data State
    val scrollState = ScrollState()

    // Argument Property
    val accountPlanArgument = PropertyDelegate(
        "arg_plan",
        AccountSettings.PricingPlan.VENTURE,
        AccountSettings.PricingPlan::valueOf,
    )
    /**
     * Read from the arguments on every access. The stored string is converted with
     * PricingPlan.valueOf.
     */
    val argAccountPlan: AccountSettings.PricingPlan
        get() = accountPlanArgument.read(arguments, accountPlanArgument.key)

    // Feature Adapter
    val featuresAdapter by lazy {
        // Runs once, on first access, so the feature list keeps the plan that argAccountPlan
        // returned at that moment.
        val gainedFeatures = BillingPlans.getGainedFeatures(argAccountPlan)
        PlanFeatureAdapter()
            .apply {
                features = gainedFeatures
            }
    }

    /**
     * Owned by the parent fragment, so this child and the parent share one instance;
     * requireParentFragment throws if this fragment is not nested.
     */
    internal val eventBus by viewModel<PlanDetailsViewModel>(
        ownerProducer = { requireParentFragment() },
    )

    val termsBuilder by inject<TermsAndPrivacyTextBuilder>()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): InAppsPlanDetailsBinding {
        val view = inflater.inflate(LayoutRes.fragment_plan_details, container, false)
        // id tracks the last lookup, so the exception names the first required view that is
        // missing.
        var id = IdRes.fragment_in_apps_bottom_button_minor
        val bottomButton = o_2.a(id, view) as MaterialButton?
        if (bottomButton != null) {
            id = IdRes.fragment_plan_details_features_summary_text_view
            val featuresSummary = o_2.a(id, view) as TextView?
            if (featuresSummary != null) {
                id = IdRes.fragment_plan_details_name_text_view
                val name = o_2.a(id, view) as TextView?
                if (name != null) {
                    id = IdRes.fragment_plan_details_price_text_view
                    val price = o_2.a(id, view) as TextView?
                    if (price != null) {
                        id = IdRes.fragment_plan_details_recycler_view
                        val recycler = o_2.a(id, view) as RecyclerView?
                        if (recycler != null) {
                            id = IdRes.fragment_plan_details_renewing_hint_text_view
                            val renewingHint = o_2.a(id, view) as TextView?
                            if (renewingHint != null) {
                                id = IdRes.fragment_plan_details_ribbon_best_text_view
                                val ribbonBest = o_2.a(id, view) as TextView?
                                if (ribbonBest != null) {
                                    id = IdRes.fragment_plan_details_ribbon_yours_text_view
                                    val ribbonYours = o_2.a(id, view) as TextView?
                                    if (ribbonYours != null) {
                                        id = IdRes.fragment_plan_details_tos_text_view
                                        val tos = o_2.a(id, view) as TextView?
                                        if (tos != null) {
                                            // The root of the inflated layout must be a
                                            // NestedScrollView for this cast to succeed.
                                            return InAppsPlanDetailsBinding(
                                                view as NestedScrollView,
                                                bottomButton,
                                                featuresSummary,
                                                name,
                                                price,
                                                recycler,
                                                renewingHint,
                                                ribbonBest,
                                                ribbonYours,
                                                tos,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindViews(binding: InAppsPlanDetailsBinding) {
        scrollView = binding.scrollView
        nameTextView = binding.nameTextView
        ribbonBestTextView = binding.ribbonBestTextView
        ribbonYoursTextView = binding.ribbonYoursTextView
        featuresSummaryTextView = binding.featuresSummaryTextView
        priceTextView = binding.priceTextView
        recyclerView = binding.recyclerView
        renewingHintTextView = binding.renewingHintTextView
        subscribeButton = binding.subscribeButton
    }

    override fun setupListeners(
        binding: InAppsPlanDetailsBinding,
    ) {

        // Counts as at bottom only when the view has a height other than zero and cannot scroll
        // further down; an unmeasured view with zero height reports false.
        scrollView.setOnScrollChangeListener(
            View.OnScrollChangeListener { _, _, _, _, _ ->
                val atBottom = scrollView.height != 0 && !scrollView.canScrollVertically(1)
                // Sends only on change: scrollState starts at null, so the first computed value
                // always differs and is sent, and later equal values are dropped.
                if (scrollState.atBottom != atBottom) {
                    eventBus.sendChildEvent(PlanDetailsViewModel.PlanDetailsEvent.BottomScrollUpdatedEvent(atBottom))
                    scrollState.atBottom = atBottom
                }
            },
        )

        // The collector runs in the fragment's lifecycle scope, which is cancelled when that
        // lifecycle is destroyed.
        lifecycle.coroutineScope.launch {
            PlanDetailsLifecycleCollector(this@InAppsPlanDetailsFragment).collect()
        }

        // The hint shows the terms and privacy text set in setupContent; a tap is forwarded to the
        // parent as TermsClickEvent.
        renewingHintTextView.setOnClickListener {
            eventBus.sendChildEvent(PlanDetailsViewModel.PlanDetailsEvent.TermsClickEvent)
        }
        subscribeButton.setOnClickListener {
            eventBus.sendChildEvent(PlanDetailsViewModel.PlanDetailsEvent.SubscribeButtonClickEvent)
        }
    }

    override fun setupContent(
        savedInstanceState: Bundle?,
        binding: InAppsPlanDetailsBinding,
    ) {
        // The first use of featuresAdapter here creates it, which fixes its features to the plan
        // read at this point.
        recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = featuresAdapter
        }

        // argAccountPlan reads the arguments again on each of these calls.
        nameTextView.text = BillingPlans.getPlanName(argAccountPlan)
        priceTextView.text = BillingPlans.getDescription(argAccountPlan)
        renewingHintTextView.text = TermsAndPrivacyTextBuilder.build()

        scrollView
                .applyBottomPadding()
    }

    // Lifecycle Callbacks
    override fun onResume() {
        super.onResume()
        // Unlike the scroll listener, this sends the event unconditionally and overwrites
        // scrollState, so the parent gets the current flag after every resume even when it has not
        // changed.
        scrollState.atBottom = scrollView
            .run { height != 0 && !canScrollVertically(1) }
            .also { atBottom ->
                val evt = PlanDetailsViewModel.PlanDetailsEvent.BottomScrollUpdatedEvent(atBottom)
                eventBus.sendChildEvent(evt)
            }
    }

    fun setupToolbar() {}

    /**
     * null means no value has been recorded yet, so the next computed flag always counts as a
     * change.
     */
    inner class ScrollState(
        var atBottom: Boolean? = null,
    )

    companion object
}
