/*
 * Runs the email step of account creation. createBinding inflates the layout into an EmailBinding,
 * bindViews copies its views into fields, and the input's editor action and the continue button
 * both pass the typed email to the presenter. The presenter is taken lazily from the Koin scope.
 * Between onStartLegacy and onStopLegacy the fragment is registered as both state and message
 * listener. render turns the email validity into an error on the input. emit turns one-off effects
 * into dialogs, button feedback or a snackbar.
 */
package com.ecwid.android.ui.onboarding.mvi.create

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.di10.AppResources
import app.onboarding4.LayoutIds
import app.onboarding4.ViewIds
import app.productdisplay.DialogClickListener
import app.search.AlertDialogFactory
import app.search.ButtonBinder
import app.search.FeedbackEvent
import app.ui.window.KeyboardUtils
import app.ui.window.UiMessages
import app.views.ViewInsetsHelper
import com.ecwid.android.ui.onboarding.widgets.OnboardingEditText
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.google.android.material.button.MaterialButton
import io.sentry.hints.o_2
import keyboard.KeyboardUtils as SoftKeyboard
import mvi.FragmentCallbacks
import mvi.ScreenLifecycle
import network.NetworkErrorDialog
import onboarding.FieldValidity
import onboarding.OnboardingFeatureProvider
import onboarding.OnboardingLoginAction
import onboarding.OnboardingState
import onboarding.ScreenEffect
import onboarding.bindings.EmailBinding
import res.StringResources
import scope.KoinScopeResolver

class OnboardingCreateAccountEmailFragment :
    BaseViewBindingFragmentTemplate<EmailBinding>(),
    FragmentCallbacks<Any>,
    ScreenLifecycle<Any> {

    /**
     * Built on first access under a lock, so every later use in this fragment shares the one
     * OnboardingFeatureProvider taken from the fragment's Koin scope.
     */
    internal val presenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        KoinScopeResolver.getScope(this)
            .get<OnboardingFeatureProvider>(OnboardingFeatureProvider::class, null, null)
    }

    /**
     * Filled only by bindViews. Reading any of these fields before bindViews runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rootLayout: ConstraintLayout
    private lateinit var titleView: TextView
    private lateinit var emailInput: OnboardingEditText
    private lateinit var backButton: ImageView
    private lateinit var holderView: View
    private lateinit var continueButton: MaterialButton

    override fun onStartLegacy() {
        // Pairs with the removals in onStopLegacy, so this fragment is a state and message
        // listener only between start and stop.
        presenter.addStateListener(this)
        presenter.addMessageListener(this)
    }

    override fun onStopLegacy() {
        // Dismiss goes out before the listeners are removed, so the presenter still holds this
        // fragment as a listener while it handles that action.
        presenter.onAction(OnboardingLoginAction.Dismiss.INSTANCE)
        presenter.removeMessageListener(this)
        presenter.removeStateListener(this)
        KeyboardUtils.hideKeyboard(this)
    }

    override fun bindViews(binding: EmailBinding) {
        rootLayout = binding.rootLayout
        titleView = binding.titleView
        holderView = binding.holderView
        emailInput = binding.emailInput
        backButton = binding.backButton
        continueButton = binding.continueButton
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): EmailBinding {
        // Passing false keeps the inflated tree out of the container; the tree is returned as the
        // binding root.
        val root = inflater.inflate(LayoutIds.fragment_onboarding_create_account_email, container, false)
        // Id of the view looked up last; reported when that view is missing
        var id = ViewIds.fragment_onboarding_create_email_back
        // Each lookup result is cast to a nullable type. A null at any step skips the remaining
        // lookups and falls through to the throw, with id still holding that step's id. For
        // example, a null continue lookup reports fragment_onboarding_create_email_continue.
        val backView = o_2.a(id, root) as ImageView?
        if (backView != null) {
            id = ViewIds.fragment_onboarding_create_email_container
            // The LinearLayout is only checked for presence and is not stored in the binding.
            if ((o_2.a(id, root) as LinearLayout?) != null) {
                id = ViewIds.fragment_onboarding_create_email_continue
                val continueView = o_2.a(id, root) as MaterialButton?
                if (continueView != null) {
                    id = ViewIds.fragment_onboarding_create_email_edit_text
                    val editText = o_2.a(id, root) as OnboardingEditText?
                    if (editText != null) {
                        id = ViewIds.fragment_onboarding_create_email_holder
                        val holder = o_2.a(id, root) as View?
                        if (holder != null) {
                            id = ViewIds.fragment_onboarding_create_email_title
                            val title = o_2.a(id, root) as TextView?
                            if (title != null) {
                                // If the inflated root is not a ConstraintLayout, this cast throws
                                // ClassCastException instead of the NullPointerException below.
                                return EmailBinding(
                                    root as ConstraintLayout,
                                    backView,
                                    continueView,
                                    editText,
                                    holder,
                                    title
                                )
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

    override fun setupListeners(binding: EmailBinding) {
        // The keyboard editor action and the continue button run the same submitEmail, so both
        // paths behave identically.
        emailInput.editorActionListener = { submitEmail() }
        // Back sends Cancel through signInWithEmail, the same action the account-exists dialog
        // uses.
        backButton.setOnClickListener { signInWithEmail() }
        continueButton.setOnClickListener { submitEmail() }
    }

    override fun setupViews(savedInstanceState: Bundle?, binding: EmailBinding) {
        ViewInsetsHelper.applyHorizontalPadding(rootLayout)
        ViewInsetsHelper.applyTopMargin(backButton)
        // Focus is requested 200 ms later on the main thread, so it runs after setupViews has
        // returned.
        Handler(Looper.getMainLooper()).postDelayed(
            { showEmailKeyboard() },
            200L
        )
        // titleView is given to the input as its accessibility label.
        emailInput.setAccessibilityLabel(titleView)
    }

    override fun render(state: Any) {
        // Unchecked cast: any state that is not an OnboardingState throws ClassCastException here.
        state as OnboardingState
        // The when has no else branch, so it must cover every FieldValidity value. EMPTY_ERROR
        // gives the no-email text, ERROR gives the invalid-email text, and VALID gives null.
        val errorMessage = when (state.viewState.createAccount.emailValidity) {
            FieldValidity.EMPTY_ERROR -> AppResources.context.getString(StringResources.OnboardingV2_SignUp_NoEmail_Error)
            FieldValidity.ERROR -> AppResources.context.getString(StringResources.OnboardingV2_SignUp_Email_Error)
            FieldValidity.VALID -> null
        }

        // For VALID this passes null; each render overwrites the previous error.
        emailInput.setError(errorMessage)
    }

    private fun showEmailKeyboard() {
        emailInput.requestFocus()
    }

    /**
     * Reads the text first, then moves focus off the input onto holderView. It sends ShowError
     * carrying the email and hides the soft keyboard through holderView.
     */
    internal fun submitEmail() {
        val email = emailInput.getText()
        emailInput.clearFocus()
        holderView.requestFocus()
        presenter.onAction(OnboardingLoginAction.ShowError(email))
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
                // isValid picks CONFIRM or REJECT feedback on the continue button.
                ButtonBinder.bind(
                    continueButton,
                    if (effect.isValid) {
                        FeedbackEvent.CONFIRM
                    } else {
                        FeedbackEvent.REJECT
                    }
                )
            }

            else -> {
                // Covers every other ScreenEffect. view is null when no view exists, and then no
                // snackbar is shown.
                val message = AppResources.context.getString(StringResources.sign_up_registration_failed)
                view?.let { UiMessages.showSnackbar(it, message) }
            }
        }
    }

    private fun signInWithEmail() {
        presenter.onAction(OnboardingLoginAction.Cancel.INSTANCE)
    }

    override fun setupLayout() {
        // setupLayout sends the same Cancel action as the back button.
        presenter.onAction(OnboardingLoginAction.Cancel.INSTANCE)
    }
}
