/*
 * Shows a bottom sheet with sign-in or sign-up choices (email, Google, QR code) and forwards each
 * tap as an event to the shared onboarding feature provider. createBinding builds the binding,
 * onBindingReady caches its views in fields, onBindingStateRestored wires the click listeners, and
 * onBindingCreated reads the mode argument to pick the title and which buttons show. Between
 * onStart and onStop the fragment listens to the provider. render maps the login view state to
 * loaders and cancelability. emit turns one-off screen effects into a Google sign-in launch,
 * dialogs, a snackbar, a custom tab or dismissal.
 */
package com.ecwid.android.ui.onboarding.mvi.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.ecwid.android.ui.common.BottomSheetViewBindingFragment
import com.ecwid.android.uikit.widgets.MaterialButtonWithLoader
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.snackbar.Snackbar
import app.search.AlertDialogFactory
import app.di6.TermsAndPrivacyTextBuilder
import app.resources.ColorResources
import hg.StringResources
import io.sentry.hints.o_2
import onboarding.LoginEvent
import onboarding.OnboardingEvent
import onboarding.OnboardingFeatureProvider
import onboarding.OnboardingState
import onboarding.ScreenEffect
import signup.SignUpMode
import app.auth.google.SocialSignUpHelper
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import qm.BranchErrorTypeMapper
import mvi.FragmentCallbacks
import mvi.ScreenLifecycle
import app.core2.CustomTabsOpener
import app.core2.SignatureHasher
import app.core2.EnvironmentResolver
import app.core2.SuspendedToastMessage
import app.core2.hasCamera
import app.views.applyTopPadding
import app.views.setVisible
import v50.NetworkErrorDialog
import app.onboarding4.LayoutIds
import app.onboarding4.ViewIds
import onboarding.bindings.OnboardingBottomSheetBinding

/**
 * Both listener interfaces are typed with Any, so render and emit cast their argument to
 * OnboardingState and ScreenEffect, and any other type throws ClassCastException.
 */
class OnboardingBottomSheetFragment :
    BottomSheetViewBindingFragment<OnboardingBottomSheetBinding>(skipCollapsed = true, shouldObserveNavigation = true),
    ScreenLifecycle<Any>, FragmentCallbacks<Any> {

    /**
     * This is read by render through the label selection, so state must not be rendered
     * before onBindingCreated has set it.
     */
    lateinit var type: SignUpMode
    /**
     * These view references are assigned only in onBindingReady, and reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var root: ConstraintLayout
    private lateinit var closeButton: ImageView
    private lateinit var titleView: TextView
    private lateinit var signUpWithEmailButton: MaterialButton
    private lateinit var googleButton: MaterialButtonWithLoader
    private lateinit var qrButton: MaterialButtonWithLoader
    private lateinit var signInWithEmailButton: MaterialButton
    private lateinit var signInGroup: Group
    private lateinit var termsTextView: TextView

    /**
     * Resolved from Koin on first access, which is the first click or onStart, and the same
     * instance is reused after that.
     */
    val viewModel: OnboardingFeatureProvider by lazy { get() }
    private val service: TermsAndPrivacyTextBuilder by inject()
    /**
     * Built at construction with this fragment; its lambda forwards events to viewModel.onAction,
     * and emit takes its context, flags, reporters, logger and sign-in launcher for the Google
     * flow.
     */
    private val actionDispatcher =
        SocialSignUpHelper(this) { event -> viewModel.onAction(event) }

    /**
     * Copies the binding's views into fields; the listener setup, onBindingCreated and render all
     * read these fields, so they depend on this having run first.
     */
    override fun onBindingReady(viewBinding: OnboardingBottomSheetBinding) {
        root = viewBinding.root
        closeButton = viewBinding.close
        titleView = viewBinding.title
        googleButton = viewBinding.googleLoader
        signUpWithEmailButton = viewBinding.signUpWithEmail
        qrButton = viewBinding.qrLoader
        signInWithEmailButton = viewBinding.signInWithEmail
        signInGroup = viewBinding.signInGroup
        termsTextView = viewBinding.termsAndPrivacy
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): OnboardingBottomSheetBinding {
        val view = inflater.inflate(LayoutIds.fragment_onboarding_bottom_sheet, container, false)
        // Holds the id of the view currently looked up, reported when it is missing
        var id = ViewIds.fragment_onboarding_bottom_sheet_button_sign_in_and_up_with_google
        val googleView = o_2.a<MaterialButtonWithLoader>(id, view)
        if (googleView != null) {
            id = ViewIds.fragment_onboarding_bottom_sheet_button_sign_in_with_email
            val signInWithEmailView = o_2.a<MaterialButton>(id, view)
            if (signInWithEmailView != null) {
                id = ViewIds.fragment_onboarding_bottom_sheet_button_sign_in_with_qr
                val qrView = o_2.a<MaterialButtonWithLoader>(id, view)
                if (qrView != null) {
                    id = ViewIds.fragment_onboarding_bottom_sheet_button_sign_up_with_email
                    val signUpWithEmailView = o_2.a<MaterialButton>(id, view)
                    if (signUpWithEmailView != null) {
                        id = ViewIds.fragment_onboarding_bottom_sheet_close
                        val closeView = o_2.a<ImageView>(id, view)
                        if (closeView != null) {
                            id = ViewIds.fragment_onboarding_bottom_sheet_google_loader
                            if (o_2.a<CircularProgressIndicator>(id, view) != null) {
                                id = ViewIds.fragment_onboarding_bottom_sheet_qr_loader
                                if (o_2.a<CircularProgressIndicator>(id, view) != null) {
                                    id = ViewIds.fragment_onboarding_bottom_sheet_sign_in_group
                                    val groupView = o_2.a<Group>(id, view)
                                    if (groupView != null) {
                                        id = ViewIds.fragment_onboarding_bottom_sheet_terms_and_privacy
                                        val termsView = o_2.a<TextView>(id, view)
                                        if (termsView != null) {
                                            id = ViewIds.fragment_onboarding_bottom_sheet_title
                                            val titleTextView = o_2.a<TextView>(id, view)
                                            if (titleTextView != null) {
                                                // The layout root is cast to ConstraintLayout, so a
                                                // layout with a different root type throws
                                                // ClassCastException here.
                                                return OnboardingBottomSheetBinding(
                                                    view as ConstraintLayout,
                                                    googleView,
                                                    signInWithEmailView,
                                                    qrView,
                                                    signUpWithEmailView,
                                                    closeView,
                                                    groupView,
                                                    termsView,
                                                    titleTextView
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
        }
        // Reached only when a lookup returned null; the id is turned into a readable resource name
        // for the exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Each listener only sends one OnboardingEvent and changes no local state; the close icon
     * sends BackPressed, so it takes the same path as a back press.
     */
    override fun onBindingStateRestored(viewBinding: OnboardingBottomSheetBinding) {
        signInWithEmailButton.setOnClickListener {
            viewModel.onAction(OnboardingEvent.SignInWithEmail)
        }
        googleButton.setOnClickListener {
            viewModel.onAction(OnboardingEvent.SignInWithGoogle)
        }
        qrButton.setOnClickListener {
            viewModel.onAction(OnboardingEvent.LoginWithQR)
        }
        signUpWithEmailButton.setOnClickListener {
            viewModel.onAction(OnboardingEvent.SignUpWithEmail)
        }
        termsTextView.setOnClickListener {
            viewModel.onAction(OnboardingEvent.PrivacyPolicyClick)
        }
        closeButton.setOnClickListener {
            viewModel.onAction(OnboardingEvent.BackPressed)
        }
    }

    override fun onBindingCreated(
        savedInstanceState: Bundle?,
        viewBinding: OnboardingBottomSheetBinding
    ) {
        root.applyTopPadding()
        // The extra_type argument is required and must be a SignUpMode; if it is absent, the cast
        // of null to this non-null type throws.
        type = arguments?.get("extra_type") as SignUpMode
        // SIGN_IN gets the sign-in title; every other mode gets the sign-up title.
        val titleText = getString(if (type == SignUpMode.SIGN_IN) {
            StringResources.OnboardingV2_SignIn_PageTitle
        } else {
            StringResources.OnboardingV2_SignUp_PageTitle
        })
        titleView.text = titleText

        // For SIGN_UP only the sign-up-with-email button shows; for SIGN_IN only the sign-in group
        // shows.
        signUpWithEmailButton.setVisible(type == SignUpMode.SIGN_UP)
        signInGroup.setVisible(type == SignUpMode.SIGN_IN)

        // At a font scale of 1.3 or more (1.3 counts, 1.15 does not), the icons are removed from
        // the Google and QR buttons so they show text only.
        val isLargeScale = requireContext().resources.configuration.fontScale >= 1.3f
        if (isLargeScale) {
            googleButton.setCompoundDrawables(null, null, null, null)
            qrButton.setCompoundDrawables(null, null, null, null)
        }

        termsTextView.text = TermsAndPrivacyTextBuilder.build()
        // Hides the QR button on devices without a camera, in either mode.
        qrButton.setVisible(requireContext().hasCamera())
    }

    /**
     * Reads only the login part of the view state; googleLoading and qrLoading drive the loaders.
     */
    override fun render(state: Any) = with((state as OnboardingState).viewState.login) {
        googleButton.loading = googleLoading
        qrButton.loading = qrLoading

        // The label is set only when Google is not loading, so the existing text is kept while it
        // loads. SIGN_UP gets the sign-up label and any other mode gets the sign-in label.
        if (!googleLoading) {
            googleButton.text = getString(
                when (this@OnboardingBottomSheetFragment.type) {
                    SignUpMode.SIGN_UP -> StringResources.OnboardingV2_SignUp_WithGoogle
                    else -> StringResources.OnboardingV2_SignIn_WithGoogle
                }
            )
        }

        // True only when both flags are false. For example, googleLoading false and qrLoading true
        // gives false, so the close icon and cancelling stay disabled until the QR load ends.
        val notLoading = listOf(googleLoading, qrLoading).none { it }
        z0_2.b(requireActivity(), notLoading)
        closeButton.isClickable = notLoading
        this@OnboardingBottomSheetFragment.isCancelable = notLoading
    }

    /**
     * Listeners are added here and removed in onStop, so state and effects reach this fragment
     * only while it is started. BottomSheetStarted is sent after both are registered, so whatever
     * it produces can be delivered here.
     */
    override fun onStart() {
        super.onStart()
        viewModel.addStateListener(this)
        viewModel.addMessageListener(this)
        viewModel.onAction(LoginEvent.BottomSheetStarted)
    }

    override fun onStop() {
        super.onStop()
        viewModel.removeStateListener(this)
        viewModel.removeMessageListener(this)
    }

    /**
     * Effects not matched below fall through to Unit and are ignored.
     */
    override fun emit(effect: Any) {
        when (val screenEffect = effect as ScreenEffect) {
            is ScreenEffect.StartGoogleSignIn -> {
                // If the fragment has no context, the Google sign-in effect is dropped without a
                // report.
                val context = actionDispatcher.fragment.context
                if (context != null) {
                    // When Google signup is disabled, the request is only reported as an
                    // IllegalStateException and no sign-in is launched.
                    if (!actionDispatcher.communicator.isGoogleSignupEnabled) {
                        actionDispatcher.exceptionsManager.report(
                            IllegalStateException("App requested Google Login but should not be able to do so")
                        )
                    } else {
                        val packageName = context.packageName
                        val signatureHasher = actionDispatcher.dispatcher
                        val packageManager = context.packageManager
                        // A failure to read the signature hashes is reported and treated as an
                        // empty list.
                        val signatures = runCatching { SignatureHasher.getSignatureHashes(packageManager, packageName).map { it as String } }
                            .onFailure { signatureHasher.nonFatalExceptionsManager.report(it) }
                            .getOrNull() ?: emptyList()
                        actionDispatcher.logger.log("received signatures: $signatures}", null)
                        // Only the last hash in the list decides the client id.
                        val signature = signatures.last()
                        // The server client id depends on the certificate the app is signed with
                        var clientId = "SERVER_CLIENT_ID_PLACEHOLDER_1.apps.googleusercontent.com"
                        // A hash containing either of the first two markers keeps the first id in
                        // DEV and switches to the second id elsewhere. A hash containing either of
                        // the other two markers uses the second id. Any other hash is reported,
                        // and the first id is kept.
                        if (!signature.contains("beab") && !signature.contains("a560")) {
                            if (!signature.contains("59a6") && !signature.contains("3648")) {
                                actionDispatcher.exceptionsManager.report(
                                    IllegalStateException(
                                        "Received SHA-1 (" + signature +
                                            ") doesn't match any supported certificates. Login won't work"
                                    )
                                )
                            } else {
                                clientId = "SERVER_CLIENT_ID_PLACEHOLDER_2.apps.googleusercontent.com"
                            }
                        } else if (EnvironmentResolver.currentEnvironment() != EnvironmentResolver.Environment2.DEV) {
                            clientId = "SERVER_CLIENT_ID_PLACEHOLDER_2.apps.googleusercontent.com"
                        }
                        // Asks for the profile, the email and an ID token issued for the chosen
                        // client id.
                        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestProfile()
                            .requestEmail()
                            .requestIdToken(clientId)
                            .build()
                        actionDispatcher.logger.log("'sign up with google' clicked", null)
                        val client = GoogleSignIn.getClient(context, options)
                        // Any previously signed-in account is signed out before the sign-in intent
                        // is launched through the helper's launcher.
                        if (GoogleSignIn.getLastSignedInAccount(context) != null) {
                            client.signOut()
                        }
                        actionDispatcher.signInLauncher.launch(client.signInIntent)
                    }
                }
            }
            is ScreenEffect.BranchError -> {
                // The branch error type is mapped to a message resource shown in an alert dialog.
                val messageRes = BranchErrorTypeMapper.toMessageRes(screenEffect.branchErrorType)
                AlertDialogFactory.create(
                    AlertDialogFactory.builder(requireContext()).setMessage(messageRes)
                ).show()
            }
            is ScreenEffect.OpenHelpCenter -> {
                // The snackbar is shown only while the fragment has a view. The high elevation
                // keeps it drawn above sibling views with lower elevation.
                view?.let { view ->
                    val snackbar = Snackbar.make(view, SuspendedToastMessage.buildMessage(), Snackbar.LENGTH_LONG)
                    snackbar.view.elevation = 100f
                    snackbar.show()
                }
            }
            // Shows the shared network error dialog in this fragment's context.
            ScreenEffect.ShowRetry -> NetworkErrorDialog.show(requireContext())
            is ScreenEffect.Error -> {
                val context = requireContext()
                // Shows the message resource carried by the effect in an alert dialog.
                AlertDialogFactory.create(
                    AlertDialogFactory.builder(context).setMessage(screenEffect.messageResId)
                ).show()
            }
            // Dismisses the bottom sheet itself.
            ScreenEffect.CloseScreen -> dismiss()
            is ScreenEffect.OpenSignInWithEmail -> {
                // Opens the effect's URL in a custom tab whose toolbar uses the color resource.
                // The opener gets both the intent and its start animation bundle.
                val url = screenEffect.url
                val builder = CustomTabsIntent.Builder()
                val toolbarColor = ContextCompat.getColor(requireActivity(), ColorResources.u2_label_on_contrast)
                builder.setToolbarColor(toolbarColor)
                val customTabsIntent = builder.build()
                CustomTabsOpener().openUrl(requireActivity(), tabs.TabIntent(customTabsIntent.intent, customTabsIntent.startAnimationBundle), url)
            }
            else -> Unit
        }
    }
}
