/*
 * A fragment for the onboarding login screen. It inflates its layout and checks that each required
 * view exists, wires the sign-in, sign-up and toolbar buttons, and sends screen events to an
 * OnboardingFeatureProvider store. It is registered as that store's state and message listener
 * only between onStartLegacy and onStopLegacy. The presenter starts a session in onCreate. Each
 * code that arrives through the view model's mediator is passed to the presenter to be validated
 * and fetched. The view fields are set in initViews, and the later setup methods depend on them.
 */
package com.ecwid.android.ui.onboarding.mvi.login

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.barcode.Code
import bindings.OnboardingLoginBinding
import app.branch2.BranchLinkHandler
import com.ecwid.android.ui.onboarding.widgets.OnboardingAnimatedTutorial
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2
import com.google.android.material.button.MaterialButton
import app.core2.SuspendedToastMessage
import di.KoinScopeResolver
import io.sentry.hints.o_2
import kotlinx.coroutines.cancel
import login.LoginView
import mvi.MVIStateEffectualComponent
import mvi.StatefulComponent
import onboarding.LoginEvent
import onboarding.OnboardingFeatureProvider
import onboarding.OnboardingState
import onboarding.ScreenEffect
import app.onboarding4.LayoutIds
import app.onboarding4.ViewIds
import app.secure.GlobalCallbacksHolder
import signup.SignInClickListener
import snackbar.showSnackbar
import state.StateTarget
import app.resources.MediatorViewModel
import app.resources.getViewModelFromFragment
import views.applyBottomPadding
import views.applyHorizontalPadding
import views.applyTopMargin
import views.applyTopPadding
import views.setVisible

class OnboardingLoginFragment :
    BaseViewBindingFragmentTemplate<OnboardingLoginBinding>(),
    MVIStateEffectualComponent,
    StatefulComponent {

    /**
     * Resolved on first use from this fragment's Koin scope. The synchronized lazy makes
     * concurrent first accesses share one instance.
     */
    internal val store: OnboardingFeatureProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        KoinScopeResolver.getScope(this).get(OnboardingFeatureProvider::class, null, null)
    }
    private val repository: StateTarget by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        KoinScopeResolver.getScope(this).get(StateTarget::class, null, null)
    }
    /**
     * Built on first access from a new LoginView and the repository, so the call in onCreate also
     * resolves the repository.
     */
    private val presenter: BranchLinkHandler by lazy { BranchLinkHandler(LoginView(), repository) }
    private val viewModel: MediatorViewModel by lazy {
        getViewModelFromFragment(this)
    }

    /**
     * Assigned in initViews. Reading any of these before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rootLayout: ConstraintLayout
    lateinit var contentLayout: ConstraintLayout
    lateinit var toolbar: Toolbar
    lateinit var logoImage: ImageView
    lateinit var signInButton: MaterialButton
    lateinit var signUpButton: MaterialButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation, before any view exists.
        presenter.initSession(requireActivity())
        GlobalCallbacksHolder.setSecure(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mediator = viewModel.createMediator()
        // Bound to viewLifecycleOwner, so delivery stops when the view is destroyed. Each model is
        // cast to Code, and a value of another type throws ClassCastException.
        mediator.observe(viewLifecycleOwner) { model ->
            val code = model as Code
            // The code is set on the presenter before validateAndFetch is called.
            presenter.setCode(code.value)
            presenter.validateAndFetch()
            // Resets the view model's source to null after each code has been handed to the
            // presenter.
            viewModel.source.value = null
        }
    }

    override fun initViews(binding: OnboardingLoginBinding) {
        rootLayout = binding.rootLayout
        contentLayout = binding.contentLayout
        toolbar = binding.toolbar
        logoImage = binding.logoImage
        signInButton = binding.signInButton
        signUpButton = binding.signUpButton
    }

    override fun onStateRestored(binding: OnboardingLoginBinding) {
        signInButton.setOnClickListener(SignInClickListener(this))
        // Sign-up goes through setupLayout, which dispatches LoginEvent.SignUpClicked.
        signUpButton.setOnClickListener { setupLayout() }
        // Navigation finishes the whole hosting activity, not just this fragment.
        toolbar.setNavigationOnClickListener { requireActivity().finish() }
    }

    override fun setupContent(
        savedInstanceState: Bundle?,
        binding: OnboardingLoginBinding
    ) {
        rootLayout.applyHorizontalPadding()
        toolbar.applyTopPadding()
        // The toolbar is shown only when "add_account" is true. Missing arguments or a missing key
        // count as false, which hides it.
        toolbar.setVisible(arguments?.getBoolean("add_account") ?: false)
        logoImage.applyTopMargin()
        contentLayout.applyBottomPadding()
    }

    override fun onEffect(event: Any?) {
        val newState = event as OnboardingState?
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): OnboardingLoginBinding {
        // attachToRoot is false, so parent only supplies layout params and the caller attaches the
        // view.
        val root = inflater.inflate(LayoutIds.fragment_onboarding_login, parent, false)
        // Holds the id of the view being looked up, reported if it is missing
        var id = ViewIds.fragment_onboarding_login_animated_tutorial
        (o_2.a(id, root) as OnboardingAnimatedTutorial?)?.let { animatedTutorial ->
            id = ViewIds.fragment_onboarding_login_button_sign_in
            (o_2.a(id, root) as MaterialButton?)?.let { signInButton ->
                id = ViewIds.fragment_onboarding_login_button_sign_up
                (o_2.a(id, root) as MaterialButton?)?.let { signUpButton ->
                    val rootLayout = root as ConstraintLayout

                    // Every lookup in this chain must return a view before the binding is built. A
                    // single null skips all the lookups after it.
                    id = ViewIds.fragment_onboarding_login_image_view_logo
                    (o_2.a(id, root) as ImageView?)?.let { logoImage ->
                        id = ViewIds.fragment_onboarding_login_linear_layout_sign_in
                        (o_2.a(id, root) as LinearLayout?)?.let { linearLayout ->
                            id = ViewIds.fragment_onboarding_login_toolbar
                            (o_2.a(id, root) as Toolbar?)?.let { toolbar ->
                                return OnboardingLoginBinding(
                                    rootLayout,
                                    animatedTutorial,
                                    signInButton,
                                    signUpButton,
                                    rootLayout,
                                    logoImage,
                                    toolbar,
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id still holds the view that failed. For
        // example, if the sign-up button is missing, the message names
        // fragment_onboarding_login_button_sign_up.
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
    }

    override fun onStartLegacy() {
        // Both flags default to false when arguments or keys are missing. The event is dispatched
        // before this fragment registers as a listener below.
        store.onAction(
            LoginEvent.ViewStarted(
                arguments?.getBoolean("open_signup") ?: false,
                arguments?.getBoolean("show_suspended") ?: false,
            )
        )
        store.addStateListener(this)
        store.addMessageListener(this)
        presenter.observeAuthResult()
    }

    override fun onStopLegacy() {
        // A null scope is skipped. Otherwise it is cancelled on every stop.
        presenter.scope?.cancel()

        // Unregisters the listeners added in onStartLegacy, so the store holds no reference to
        // this fragment while it is stopped.
        store.removeStateListener(this)
        store.removeMessageListener(this)
        z0_2.b(requireActivity(), true)
    }

    override fun setupLayout() {
        store.onAction(LoginEvent.SignUpClicked)
    }

    override fun onStateEffect(effect: Any?) {
        // Only OpenHelpCenter is handled, by showing a snackbar with the suspended-account
        // message. A null view, as after the view is destroyed, shows nothing. Null or other
        // effects are ignored.
        when (effect as ScreenEffect?) {
            is ScreenEffect.OpenHelpCenter -> {
                view?.showSnackbar(SuspendedToastMessage.buildMessage())
            }

            else -> {}
        }
    }

    /**
     * The status bar defaults to transparent on this screen.
     */
    override fun getDefaultStatusBarColor(): Int = Color.TRANSPARENT
}
