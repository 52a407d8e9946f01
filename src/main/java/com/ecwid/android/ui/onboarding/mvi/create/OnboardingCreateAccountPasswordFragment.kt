/*
 * Runs the password step of account creation and has the same binding, listener and lifecycle
 * structure as the email step. It keeps the last rendered OnboardingState so onStartLegacy can
 * read its loading flag. Loading drives the continue button's loader and the boolean passed to
 * z0_2.b. Submitting combines the "extra_email" fragment argument with the typed password into one
 * Submit action. emit also handles an effect that opens a URL in a custom tab.
 */
package com.ecwid.android.ui.onboarding.mvi.create

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core2.CustomTabsOpener
import app.di10.AppResources
import app.onboarding4.LayoutIds
import app.onboarding4.ViewIds
import app.productdisplay.DialogClickListener
import app.resources.ColorResources
import app.search.AlertDialogFactory
import app.search.ButtonBinder
import app.search.FeedbackEvent
import app.ui.window.KeyboardUtils
import app.ui.window.UiMessages
import app.views.ViewInsetsHelper
import browser.TabIntent
import com.ecwid.android.ui.onboarding.widgets.OnboardingEditText
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.MaterialButtonWithLoader
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2
import com.google.android.material.progressindicator.CircularProgressIndicator
import compat.ColorResolver
import io.sentry.hints.o_2
import keyboard.KeyboardUtils as SoftKeyboard
import mvi.FragmentCallbacks
import mvi.ScreenLifecycle
import network.NetworkErrorDialog
import onboarding.OnboardingFeatureProvider
import onboarding.OnboardingLoginAction
import onboarding.OnboardingState
import onboarding.ScreenEffect
import onboarding.bindings.PasswordBinding
import res.StringResources
import scope.KoinScopeResolver

/**
 * Fragment for entering a password when creating an account via email.
 * Once password is entered, user can create an account.
 */
class OnboardingCreateAccountPasswordFragment :
    BaseViewBindingFragmentTemplate<PasswordBinding>(),
    FragmentCallbacks<Any>,
    ScreenLifecycle<Any> {

    /**
     * Built once under a lock from the fragment's Koin scope. Every presenter call in this
     * fragment goes to that one instance.
     */
    internal val presenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        KoinScopeResolver.getScope(this)
            .get<OnboardingFeatureProvider>(OnboardingFeatureProvider::class, null, null)
    }

    /** Last rendered state, read again on start for its loading flag */
    private var state: OnboardingState? = null

    /**
     * Filled only by bindViews. Reading any of these fields earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rootLayout: ConstraintLayout
    private lateinit var titleView: TextView
    private lateinit var passwordInput: OnboardingEditText
    private lateinit var backButton: ImageView
    private lateinit var holderView: View
    private lateinit var continueButton: MaterialButtonWithLoader

    override fun onStartLegacy() {
        // Before any render, state is null and this passes false. After that it passes true only
        // if the last rendered state was loading.
        z0_2.b(requireActivity(), state?.viewState?.createAccount?.isLoading == true)
        presenter.addStateListener(this)
        presenter.addMessageListener(this)
    }

    override fun onStopLegacy() {
        // Dismiss goes out while this fragment is still a registered listener; the removals follow
        // it.
        presenter.onAction(OnboardingLoginAction.Dismiss.INSTANCE)
        presenter.removeMessageListener(this)
        presenter.removeStateListener(this)
        // Stopping always passes true, whatever the last state was.
        z0_2.b(requireActivity(), true)
        KeyboardUtils.hideKeyboard(this)
    }

    override fun bindViews(binding: PasswordBinding) {
        rootLayout = binding.rootLayout
        titleView = binding.titleView
        holderView = binding.holderView
        passwordInput = binding.passwordInput
        backButton = binding.backButton
        continueButton = binding.continueButton
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PasswordBinding {
        // Passing false keeps the inflated tree out of the container; the tree is returned as the
        // binding root.
        val root = inflater.inflate(LayoutIds.fragment_onboarding_account_password, container, false)
        // Id of the view looked up last; reported when that view is missing
        var id = ViewIds.fragment_onboarding_create_email_button_loader
        // Each lookup result is cast to a nullable type. The first null falls through to the
        // throw, with id still holding that step's id. For example, a null title lookup reports
        // fragment_onboarding_create_email_password_title.
        if ((o_2.a(id, root) as CircularProgressIndicator?) != null) {
            id = ViewIds.fragment_onboarding_create_email_password_back
            val backView = o_2.a(id, root) as ImageView?
            if (backView != null) {
                id = ViewIds.fragment_onboarding_create_email_password_continue
                val continueView = o_2.a(id, root) as MaterialButtonWithLoader?
                if (continueView != null) {
                    id = ViewIds.fragment_onboarding_create_email_password_holder
                    val holder = o_2.a(id, root) as View?
                    if (holder != null) {
                        id = ViewIds.fragment_onboarding_create_email_password_subtitle
                        // The loader indicator and this subtitle are only checked for presence.
                        // Neither is passed to PasswordBinding.
                        if ((o_2.a(id, root) as TextView?) != null) {
                            id = ViewIds.fragment_onboarding_create_email_password_title
                            val title = o_2.a(id, root) as TextView?
                            if (title != null) {
                                id = ViewIds.fragment_onboarding_create_email_passwordl_edit_text
                                val editText = o_2.a(id, root) as OnboardingEditText?
                                if (editText != null) {
                                    // The argument order differs from EmailBinding: holder and
                                    // title come before the edit text.
                                    return PasswordBinding(
                                        root as ConstraintLayout,
                                        backView,
                                        continueView,
                                        holder,
                                        title,
                                        editText
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupListeners(binding: PasswordBinding) {
        // The editor action and the continue button both run submitPassword.
        passwordInput.editorActionListener = { submitPassword() }
        backButton.setOnClickListener { signInWithEmail() }
        continueButton.setOnClickListener { submitPassword() }
    }

    override fun setupViews(
        savedInstanceState: Bundle?,
        binding: PasswordBinding
    ) {
        ViewInsetsHelper.applyHorizontalPadding(rootLayout)
        ViewInsetsHelper.applyTopMargin(backButton)
        // Focus is requested 400 ms later on the main thread, after setupViews has returned.
        Handler(Looper.getMainLooper()).postDelayed(
            { showPasswordKeyboard() },
            400L
        )
        // titleView is given to the password input as its accessibility label.
        passwordInput.setAccessibilityLabel(titleView)
    }

    override fun render(state: Any) {
        // Unchecked cast: any state that is not an OnboardingState throws ClassCastException
        // before it is stored.
        state as OnboardingState
        this.state = state

        val viewStateCreateAccount = state.viewState.createAccount
        // The if yields a string resource id or null, and ?.let resolves text only for the id.
        // isPasswordValid false gives the password error text; true gives null.
        val errorMessage = if (viewStateCreateAccount.isPasswordValid) {
            null
        } else {
            StringResources.OnboardingV2_SignUp_Password_Error
        }?.let { AppResources.context.getString(it) }

        passwordInput.setError(errorMessage)
        // The button's loader follows isLoading on every render.
        continueButton.loading = viewStateCreateAccount.isLoading
        // Passes the inverse of isLoading: a loading state gives false, an idle state gives true.
        z0_2.b(requireActivity(), !viewStateCreateAccount.isLoading)
    }

    private fun showPasswordKeyboard() {
        passwordInput.requestFocus()
    }

    private fun signInWithEmail() {
        presenter.onAction(OnboardingLoginAction.Cancel.INSTANCE)
    }

    internal fun submitPassword() {
        // requireArguments throws if the fragment has no arguments. The cast throws if
        // "extra_email" is missing or is not a String.
        val email = requireArguments().get("extra_email") as String
        val password = passwordInput.getText()

        // Clears focus and hides the keyboard in the same order as the email step, after the text
        // is read.
        passwordInput.clearFocus()
        holderView.requestFocus()
        // A single Submit action carries both the email and the password.
        presenter.onAction(OnboardingLoginAction.Submit(email, password))
        SoftKeyboard.hide(holderView)
    }

    override fun emit(effect: Any) {
        effect as ScreenEffect
        when (effect) {
            // This branch shows the account-already-exists dialog. Its sign-in button sends
            // Cancel.
            ScreenEffect.NavigateBack -> {
                AlertDialogFactory.create(
                    AlertDialogFactory.builder(requireContext())
                        .setTitle(StringResources.sign_up_email_account_already_exists_title)
                        .setMessage(StringResources.sign_up_email_account_already_exists_message)
                        .setPositiveButton(
                            StringResources.Onboarding_SignIn,
                            DialogClickListener { signInWithEmail() }
                        )
                ).show()
            }

            ScreenEffect.ShowRetry -> {
                NetworkErrorDialog.show(requireContext())
            }

            is ScreenEffect.Error -> {
                AlertDialogFactory.createWithMessage(
                    AlertDialogFactory.builder(requireContext()).setMessage(effect.messageResId)
                ).show()
            }

            is ScreenEffect.FeedbackCreateAccount -> {
                // isValid picks CONFIRM or REJECT feedback on the loader button.
                ButtonBinder.bind(
                    continueButton,
                    if (effect.isValid) {
                        FeedbackEvent.CONFIRM
                    } else {
                        FeedbackEvent.REJECT
                    }
                )
            }

            is ScreenEffect.OpenSignInWithEmail -> {
                // Opens effect.url in a custom tab, with a toolbar colour resolved against the
                // current activity.
                CustomTabsOpener().openUrl(
                    requireActivity(),
                    TabIntent.Builder()
                        .apply {
                            val color = ColorResolver.Impl.resolve(
                                requireActivity(),
                                ColorResources.u2_label_on_contrast
                            )
                            // intentBuilder is reached through the TabIntent.Builder receiver of
                            // apply, before build runs.
                            intentBuilder.setToolbarColor(color)
                        }
                        .build(),
                    effect.url,
                )
            }

            else -> {
                // Covers every other ScreenEffect. No snackbar is shown when view is null.
                val message = AppResources.context.getString(StringResources.sign_up_registration_failed)
                view?.let { UiMessages.showSnackbar(it, message) }
            }
        }
    }

    override fun setupLayout() {
        // setupLayout sends the same Cancel action as the back button.
        presenter.onAction(OnboardingLoginAction.Cancel.INSTANCE)
    }
}
