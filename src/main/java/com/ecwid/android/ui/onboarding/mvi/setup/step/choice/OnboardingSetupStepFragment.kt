/*
 * Shows one onboarding setup step as a grid of selectable choices. createBinding inflates the
 * layout and checks its required views, bindViews copies those and the hint and paywall views into
 * lateinit fields, and setupViews then reads the step from the arguments, fills the title and body
 * and attaches a SetupChoiceAdapter whose listener and callback are renderers built around this
 * fragment. Outside code registers a ChoiceChangeListener through onPlanSelected and a
 * ChoiceConfirmListener through onOptionSelected, and drives selection through onStepSelected and
 * onDismiss, which both act on the adapter's selectedChoice. bindViews must run before setupViews,
 * since the latter reads the lateinit fields.
 */
package com.ecwid.android.ui.onboarding.mvi.setup.step.choice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import onboarding.bindings.FragmentSetupStepBinding
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import io.sentry.hints.o_2
import app.onboarding.OnboardingChoice
import app.onboarding.OnboardingStep
import app.onboarding4.LayoutIds
import app.onboarding4.ViewIds
import app.onboarding.lambdas.OnboardingListener
import app.onboarding.lambdas.SetupChoiceAdapter
import app.onboarding.lambdas.SetupStepGroupRenderer
import app.onboarding.lambdas.SetupStepStateRenderer
import app.onboarding2.ChoiceChangeListener
import app.onboarding2.ChoiceConfirmListener
import setuptext.subtitleRes
import setuptext.titleRes
import viewutils.applyHorizontalPadding

class OnboardingSetupStepFragment : BaseViewBindingFragmentTemplate<FragmentSetupStepBinding>(),
    OnboardingListener {

    /**
     * Null until setupViews finds a step argument; onStepSelected and onDismiss do nothing while
     * it is null.
     */
    var choiceAdapter: SetupChoiceAdapter? = null

    var choiceListener: ChoiceChangeListener? = null
    var unselectListener: ChoiceConfirmListener? = null

    lateinit var rootLayout: ConstraintLayout

    lateinit var titleView: TextView
    lateinit var bodyView: TextView
    lateinit var choicesRecycler: RecyclerView

    lateinit var hintGroup: Group
    lateinit var hintTitle: TextView
    lateinit var hintBody: TextView

    lateinit var paywallGroup: Group
    lateinit var paywallTitle: TextView
    lateinit var paywallBody: TextView
    lateinit var paywallRecycler: RecyclerView

    override fun onStartLegacy() = Unit

    override fun onStopLegacy() = Unit

    override fun getDefaultStatusBarColor(): Int = 0

    override fun bindViews(binding: FragmentSetupStepBinding) {
        val root = binding.root
        rootLayout = root

        titleView = binding.textViewTitle
        bodyView = binding.textViewBody

        choicesRecycler = binding.recyclerViewChoices

        // The hint and paywall views belong to included layouts inside the root
        var missingId = ViewIds.view_onboarding_website_hint_group_all
        val group = o_2.a(missingId, root) as Group?
        if (group != null) {
            missingId = ViewIds.view_onboarding_website_hint_text_view_body
            val hintBodyView = o_2.a(missingId, root) as TextView?
            if (hintBodyView != null) {
                missingId = ViewIds.view_onboarding_website_hint_text_view_title
                val hintTitleView = o_2.a(missingId, root) as TextView?
                if (hintTitleView != null) {
                    hintTitle = hintTitleView
                    hintBody = hintBodyView
                    hintGroup = group

                    // The hint fields are already assigned here, yet a missing paywall view still
                    // throws; the paywall IDs are tracked in their own variable so that exception
                    // names the paywall view rather than a hint view.
                    var paywallMissingId = ViewIds.view_onboarding_setup_paywall_body
                    val paywallBodyView = o_2.a(paywallMissingId, root) as TextView?
                    if (paywallBodyView != null) {
                        paywallMissingId = ViewIds.view_onboarding_setup_paywall_group
                        val paywallGroupView = o_2.a(paywallMissingId, root) as Group?
                        if (paywallGroupView != null) {
                            paywallMissingId = ViewIds.view_onboarding_setup_paywall_rv
                            val paywallRecyclerView = o_2.a(paywallMissingId, root) as RecyclerView?
                            if (paywallRecyclerView != null) {
                                paywallMissingId = ViewIds.view_onboarding_setup_paywall_title
                                val paywallTitleView = o_2.a(paywallMissingId, root) as TextView?
                                if (paywallTitleView != null) {
                                    paywallGroup = paywallGroupView
                                    paywallTitle = paywallTitleView
                                    paywallBody = paywallBodyView
                                    paywallRecycler = paywallRecyclerView
                                    // This return is the only way out without an exception, and it
                                    // is reached only after every hint and paywall field has been
                                    // assigned.
                                    return
                                }
                            }
                        }
                    }
                    val resourceName = root.resources.getResourceName(paywallMissingId)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
            }
        }
        // Reached when any hint lookup returns null; missingId then holds the ID of that view.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSetupStepBinding {
        // Inflated with attachToParent false; the root is cast to ConstraintLayout below, which
        // throws ClassCastException if the layout's root is another type.
        val view = inflater.inflate(LayoutIds.fragment_onboarding_store_setup_step, container, false)
        var missingId = ViewIds.fragment_onboarding_store_setup_step_recycler_view_choices
        val recyclerView = o_2.a(missingId, view) as RecyclerView?
        if (recyclerView != null) {
            missingId = ViewIds.fragment_onboarding_store_setup_step_text_view_body
            val body = o_2.a(missingId, view) as TextView?
            if (body != null) {
                missingId = ViewIds.fragment_onboarding_store_setup_step_text_view_title
                val title = o_2.a(missingId, view) as TextView?
                if (title != null) {
                    return FragmentSetupStepBinding(view as ConstraintLayout, recyclerView, body, title)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Reads the argument once, on first access; as? gives null when the argument is absent or not
     * an OnboardingStep, and setupViews then leaves the texts unset, choiceAdapter null and the
     * recycler without an adapter.
     */
    val stepLazy: Lazy<OnboardingStep?> = lazy {
        arguments?.getSerializable(ARGUMENT_KEY_STEP) as? OnboardingStep
    }

    override fun setupListeners(binding: FragmentSetupStepBinding) = Unit

    override fun setupLayout() = Unit

    override fun setupViews(state: Bundle?, binding: FragmentSetupStepBinding) {
        rootLayout.applyHorizontalPadding()

        stepLazy.value?.let { step ->
            titleView.text = getString(step.titleRes)
            bodyView.text = getString(step.subtitleRes)

            choiceAdapter = SetupChoiceAdapter(step).also { adapter ->
                adapter.listener = SetupStepStateRenderer(this@OnboardingSetupStepFragment)
                adapter.callback = SetupStepGroupRenderer(this@OnboardingSetupStepFragment)
            }

            choicesRecycler.apply {
                layoutManager = GridLayoutManager(requireContext(), scaledLargeFonts(step))
                adapter = choiceAdapter
            }
        }
    }

    private fun onChoiceSelectedInternal(choice: OnboardingChoice) {
        choiceListener?.onChoiceSelected(choice)
    }

    private fun onChoiceUnSelected(choice: OnboardingChoice) {
        unselectListener?.onChoiceUnSelected(choice)
    }

    // Column count: a single column for large font scales, three for the longer choice lists
    private fun scaledLargeFonts(step: OnboardingStep): Int = when {
        // The font check wins over the step check: fontScale 1.3 on PLATFORM gives 1 column,
        // fontScale 1.0 on PLATFORM gives 3, and fontScale 1.0 on WEBSITE gives 2.
        requireContext().resources.configuration.fontScale >= 1.3f -> 1
        step == OnboardingStep.BUSINESS_AREA || step == OnboardingStep.PLATFORM -> 3
        else -> 2
    }

    /**
     * Stores the listener that onChoiceSelectedInternal forwards to; a later call replaces an
     * earlier one.
     */
    override fun onPlanSelected(listener: ChoiceChangeListener) {
        choiceListener = listener
    }

    override fun onStepSelected(choice: OnboardingChoice) {
        choiceAdapter?.let {
            // The selection is stored first, then the choice is passed to the adapter's listener,
            // which setupViews sets to a SetupStepStateRenderer.
            it.selectedChoice = choice
            it.listener?.invoke(choice)
        }
    }

    override fun onDismiss() {
        choiceAdapter?.let {
            // Nothing happens when no choice is selected.
            if (it.selectedChoice != null) {
                val choices = it.choices

                choices.forEach { choice ->
                    if (choice == it.selectedChoice) {
                        // For the item equal to the selection, the adapter's callback (a
                        // SetupStepGroupRenderer from setupViews) gets the choice, the selection
                        // is cleared, and the row at the first index equal to that choice is
                        // redrawn through notifyItemChanged.
                        it.callback?.invoke(choice)
                        it.selectedChoice = null
                        it.notifyItemChanged(choices.indexOf(choice))
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Key under which the creator of this fragment must put a Serializable OnboardingStep for
         * stepLazy to find it.
         */
        private const val ARGUMENT_KEY_STEP = "step"
    }

    /**
     * Stores the listener that onChoiceUnSelected forwards to; a later call replaces an earlier
     * one.
     */
    override fun onOptionSelected(listener: ChoiceConfirmListener) {
        unselectListener = listener
    }
}
