/*
 * Runs a multi-step onboarding setup screen that shows one child fragment per OnboardingStep
 * inside a shared container, with back, skip and next buttons around it. The view model pushes
 * OnboardingState into render while the fragment is started. render swaps in the step's fragment
 * with a direction-dependent animation, wires its callbacks, feeds it the saved choices, and
 * updates the button text, enablement and visibility. Button clicks and setupLayout send
 * OnboardingAction values back to the view model. A flow collected for the view's lifetime also
 * forwards product selections. Start is sent once per fragment instance.
 */
package com.ecwid.android.ui.onboarding.mvi.setup

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import androidx.lifecycle.lifecycleScope
import app.di.definitions.LocalizationScheduler
import app.di.definitions.RemoteLocalizationModel
import app.di10.AppResources
import app.navigation.TransitionAnimations
import app.onboarding.OnboardingChoice
import app.onboarding.OnboardingStep
import app.onboarding.lambdas.OnboardingListener
import app.onboarding.summary.SummaryStepCallbacks
import app.onboarding2.BackClickListener
import app.onboarding2.ChoiceChangeListener
import app.onboarding2.ChoiceConfirmListener
import app.onboarding2.FinalStepCallback
import app.onboarding2.FinalStepListener
import app.onboarding2.FinalStepNavigator
import app.onboarding2.NextClickListener
import app.onboarding2.SkipClickListener
import app.onboarding4.DrawableIds
import app.onboarding4.LayoutIds
import app.onboarding4.ViewIds
import app.search.ButtonBinder
import app.search.FeedbackEvent
import app.ui.window.UiMessages
import app.views.ViewInsetsHelper
import app.views.ViewUtils
import bundles.BundleBuilder
import com.ecwid.android.ui.onboarding.mvi.setup.step.choice.OnboardingSetupStepFragment
import com.ecwid.android.ui.onboarding.mvi.setup.step.summary.OnboardingSetupStepFinalFragment
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.MaterialButtonWithLoader
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2
import com.google.android.material.progressindicator.CircularProgressIndicator
import io.sentry.hints.o_2
import kotlinx.coroutines.launch
import mvi.FragmentCallbacks
import mvi.ScreenLifecycle
import onboarding.OnboardingAction
import onboarding.OnboardingUserEvent
import onboarding.OnboardingFeatureProvider
import onboarding.OnboardingSetupViewState
import onboarding.OnboardingState
import onboarding.ScreenEffect
import onboarding.bindings.ErrorResult
import org.koin.android.ext.android.inject
import strings.StringResources

internal class OnboardingSetupFragment :
    BaseViewBindingFragmentTemplate<ErrorResult>(),
    ScreenLifecycle<Any>,
    FragmentCallbacks<Any> {
    private lateinit var backButton: ImageView
    /**
     * Last step fragment placed in the container; render compares the looked-up fragment against
     * it by identity and replaces the container only when they differ.
     */
    private var currentStepFragment: Fragment? = null
    private lateinit var footerScrollView: NestedScrollView
    private lateinit var nextButton: MaterialButtonWithLoader
    private lateinit var skipButton: Button
    private lateinit var stepsScrollView: NestedScrollView
    /**
     * Latest state passed to render; null until the first render, and setupLayout reads it to
     * choose the next action.
     */
    private var viewState: OnboardingState? = null

    private val stepsContainerId = ViewIds.fragment_onboarding_store_setup_frame_layout_steps

    private val router by inject<LocalizationScheduler>()
    private val flow by inject<RemoteLocalizationModel>()
    val viewModel by inject<OnboardingFeatureProvider>()

    /**
     * Holds one fragment per step, created on first access and reused afterwards, so a repeated
     * step yields the same instance and render skips the transaction. FINAL gets the summary
     * fragment; every other step gets a choice fragment whose arguments carry the step under the
     * key "step".
     */
    private val stepFragmentsLazy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        enumValues<OnboardingStep>().associateWithTo(mutableMapOf()) { step ->
            when (step) {
                OnboardingStep.FINAL -> OnboardingSetupStepFinalFragment()
                else -> OnboardingSetupStepFragment().apply {
                    arguments = BundleBuilder.newBundle("step" to step)
                }
            }
        }
    }

    override fun getDefaultStatusBarColor() = Color.TRANSPARENT

    override fun bindViews(binding: ErrorResult) {
        stepsScrollView = binding.stepsScrollView
        footerScrollView = binding.footerScrollView
        backButton = binding.backButton
        nextButton = binding.nextButton
        skipButton = binding.skipButton
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ErrorResult {
        // Each required view is checked for null in turn; the first null result leaves missingId
        // pointing at that id, and the exception after the nested checks reports its resource
        // name. The inflated root is cast to NestedScrollView and also serves as stepsScrollView.
        val view = inflater.inflate(LayoutIds.fragment_onboarding_store_setup, container, false)
        // id of the view that is looked up, reported when it is missing
        var missingId = ViewIds.fragment_onboarding_store_setup_button_loader
        val progressIndicator: CircularProgressIndicator? = o_2.a(missingId, view)
        if (progressIndicator != null) {
            missingId = ViewIds.fragment_onboarding_store_setup_button_next_step
            val nextStepButton: MaterialButtonWithLoader? = o_2.a(missingId, view)
            if (nextStepButton != null) {
                missingId = ViewIds.fragment_onboarding_store_setup_button_skip
                val skipStepButton: Button? = o_2.a(missingId, view)
                if (skipStepButton != null) {
                    val root = view as NestedScrollView
                    missingId = ViewIds.fragment_onboarding_store_setup_frame_layout_steps
                    val stepsContainer: FrameLayout? = o_2.a(missingId, view)
                    if (stepsContainer != null) {
                        missingId = ViewIds.fragment_onboarding_store_setup_image_view_back
                        val backImageView: ImageView? = o_2.a(missingId, view)
                        if (backImageView != null) {
                            return ErrorResult(
                                root = root,
                                nextButton = nextStepButton,
                                skipButton = skipStepButton,
                                stepsScrollView = root,
                                stepsContainer = stepsContainer,
                                backButton = backImageView
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupListeners(binding: ErrorResult) {
        nextButton.setOnClickListener(NextClickListener(this))
        skipButton.setOnClickListener(SkipClickListener(this))
        backButton.setOnClickListener(BackClickListener(this, 0))
    }

    override fun setupViews(
        savedInstanceState: Bundle?,
        binding: ErrorResult
    ) {
        // The back button starts invisible, and render then sets its visibility from the step
        // state.
        ViewUtils.setHiddenViewInvisibilityAnimated(View.INVISIBLE, backButton)
        ViewInsetsHelper.applyHorizontalPadding(stepsScrollView)
        ViewInsetsHelper.applyTopPadding(footerScrollView)
        ViewInsetsHelper.applyBottomMargin(skipButton)
    }

    /**
     * The state is cast unchecked, so any other type throws ClassCastException. If onDestroy has
     * already cleared the step map, the lookup returns null and only the button updates below run.
     */
    override fun render(stateArg: Any) {
        val state = stateArg as OnboardingState
        viewState = state
        val currentStep = state.viewState.setup.stepInfo.currentStep
        val currentStepFragment = stepFragmentsLazy[currentStep]
        val setupData = state.setupData

        currentStepFragment?.let { fragment ->
            if (fragment != this.currentStepFragment) {
                this.currentStepFragment = fragment
                // lastMovementForward is nullable, so a null value counts as backward and selects
                // the push-back animations.
                val movingForward = state.viewState.setup.stepInfo.lastMovementForward == true
                val nextAnim =
                    if (movingForward) {
                        TransitionAnimations.push_forward_next_screen
                    } else {
                        TransitionAnimations.push_back_previous_screen
                    }
                val currentAnim =
                    if (movingForward) {
                        TransitionAnimations.push_forward_current_screen
                    } else {
                        TransitionAnimations.push_back_current_screen
                    }

                // commitNow runs the replacement immediately. The enter and exit animations follow
                // the direction, and pop animations are 0. The step name is used as the fragment
                // tag.
                childFragmentManager.commitNow {
                    setCustomAnimations(nextAnim, currentAnim, 0, 0)
                    replace(stepsContainerId, fragment, currentStep.name)
                }

                footerScrollView.fullScroll(View.FOCUS_UP)

                // Listeners and the stored choice are set only when the step changes. The choice
                // is passed only for the five steps with a matching field, and only when it is not
                // null.
                if (fragment is OnboardingListener) {
                    fragment.onPlanSelected(ChoiceChangeListener(this))
                    fragment.onOptionSelected(ChoiceConfirmListener(this))
                    val choices: OnboardingChoice? =
                        when (currentStep) {
                            OnboardingStep.SALES_EXPERIENCE -> setupData.choices.salesExperience
                            OnboardingStep.BUSINESS_AREA -> setupData.choices.businessArea
                            OnboardingStep.WEBSITE -> setupData.choices.website
                            OnboardingStep.PLATFORM -> setupData.choices.platform
                            OnboardingStep.PAYWALL -> setupData.choices.paywall
                            else -> null
                        }
                    choices?.let {
                        fragment.onStepSelected(choices)
                    }
                }
                if (fragment is SummaryStepCallbacks) {
                    fragment.setItemAction(FinalStepCallback(this))
                    fragment.setPrimaryAction(FinalStepListener(this))
                    fragment.setSecondaryAction(FinalStepNavigator(this))
                }
            }
            // Runs on every render, not only when the step changes, so the summary keeps showing
            // the latest choices and regional data.
            if (fragment is SummaryStepCallbacks) {
                fragment.setDetails(setupData.choices)
                fragment.setHeader(setupData.regional)
            }
        }

        state.viewState.setup.run {
            // Maps each of the four NextButtonType values to its string resource.
            nextButton.text =
                AppResources.getString(
                    when (nextStepButtonType) {
                        OnboardingSetupViewState.NextButtonType.NEXT_STEP -> StringResources.Onboarding_Next_Button
                        OnboardingSetupViewState.NextButtonType.CONTINUE -> StringResources.Paywall_Onboarding_Continue_Button
                        OnboardingSetupViewState.NextButtonType.GET_STARTED -> StringResources.OnboardingV2_CheckSelected_Start_Button
                        OnboardingSetupViewState.NextButtonType.DONE -> StringResources.OnboardingV2_Done_Button
                    }
                )

            nextButton.isEnabled = isNextStepButtonEnabled

            stepInfo.run {
                // The back button is interactive only when the state allows it and the user has
                // not returned from the final step.
                ViewUtils.setHiddenViewInteractionAnimated(
                    backButton,
                    isBackButtonVisible &&
                        !returnedFromFinal
                )
                // On PAYWALL the back button shows a close icon instead of an arrow. The skip
                // button is then forced invisible, as it is on FINAL, whatever isSkipButtonVisible
                // says.
                val closeButton = currentStep == OnboardingStep.PAYWALL
                backButton.setImageDrawable(
                    AppResources.getDrawableResource(
                        if (closeButton) DrawableIds.vec_close_label_high_emphasis else DrawableIds.vec_arrow_back_label_high_emphasis
                    )
                )
                if (currentStep == OnboardingStep.FINAL || closeButton) {
                    ViewUtils.setHiddenViewInvisibilityAnimated(View.INVISIBLE, skipButton)
                } else {
                    ViewUtils.setHiddenViewInteractionAnimated(skipButton, isSkipButtonVisible)
                }
            }
            nextButton.run {
                // The loader on the next button tracks store launching, and z0_2.b receives the
                // negated flag, so launching passes false and otherwise true.
                loading = isStoreBeingLaunched
                val setScreenOn = !isStoreBeingLaunched
                z0_2.b(requireActivity(), setScreenOn)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not once per view, so recreating the view does not send
        // Start again.
        viewModel.onAction(OnboardingUserEvent.Start)
    }

    override fun onDestroy() {
        // Clears the cached step fragments so a later render finds no fragment for any step.
        stepFragmentsLazy.clear()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Listeners are registered only between onStart and onStop, so render and emit are called
        // only while the fragment is started.
        viewModel.addStateListener(this)
        viewModel.addMessageListener(this)
    }

    override fun onStop() {
        super.onStop()
        viewModel.removeMessageListener(this)
        viewModel.removeStateListener(this)
        // Passes true to the same call render makes with the negated launching flag, so a false
        // value from an in-progress launch does not remain after the screen stops.
        z0_2.b(requireActivity(), true)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // localization
        LocalizationScheduler.scheduleLocalizationDownload(requireContext())
        // Collection is tied to the view lifecycle, so it is cancelled when the view is destroyed
        // and starts again for each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            flow.updatesFlow.collect(SetupEventCollector(this@OnboardingSetupFragment))
        }
    }

    override fun emit(event: Any) {
        // Unchecked cast as in render. OpenTerms shows the registration-failed snackbar, but only
        // while a view exists. CloseScreen binds the next button to REJECT feedback, and any other
        // effect is ignored.
        val e = event as ScreenEffect
        when (e) {
            is ScreenEffect.OpenTerms -> {
                val message = AppResources.getString(StringResources.sign_up_registration_failed)
                view?.let { UiMessages.showSnackbar(it, message) }
            }

            ScreenEffect.CloseScreen -> ButtonBinder.bind(nextButton, FeedbackEvent.REJECT)

            else -> Unit
        }
    }

    override fun setupLayout() {
        // Picks the action from the last rendered state. PAYWALL takes priority over
        // returnedFromFinal. With no state yet, both checks fall through (null step, then the
        // elvis default of false), so Continue is sent.
        val currentStep = viewState?.viewState?.setup?.stepInfo?.currentStep
        val action =
            when {
                currentStep == OnboardingStep.PAYWALL -> {
                    OnboardingAction.ShowPaywall
                }

                viewState?.viewState?.setup?.stepInfo?.returnedFromFinal ?: false -> {
                    OnboardingAction.BackFromFinal
                }

                else -> {
                    OnboardingAction.Continue
                }
            }
        viewModel.onAction(action)
    }
}
