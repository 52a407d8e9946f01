/*
 * Handles onboarding login and sign-up events: each OnboardingEvent reaches handle with the
 * current OnboardingState, and replies go out through send, either as follow-up actions (onAction)
 * or as one-off screen effects (emit). A Google sign-in runs on an io scheduler. It tries the
 * login API first, falls through to store creation when no account exists, and writes the
 * resulting credentials to StoreStateHolder, MultipleAccountService and the setup preferences.
 * After a successful sign-in, awaitingLoginResult and pendingMethod hold the outcome until an
 * AccountSaved or AccountProfileUpdatingError event completes it.
 */
package signup

import app.account.AccountManager
import app.account.AnalyticsReporter
import app.account.MultipleAccountService
import app.analytics.Analytics2
import app.analytics.AnalyticsEvent
import app.analytics.FacebookEvents
import app.analytics.UserProperty
import orderevents.ErrorMapper
import com.ecwid.android.ui.onboarding.data.api.network.LoginNetworkApi as LoginApi
import com.ecwid.android.ui.onboarding.data.api.network.CreateStoreNetworkApi as StoreCreationApi
import app.onboarding.LoginError
import app.components.DataStoreBinding
import app.lookup.ErrorCode
import com.ecwid.android.retrofit.RetrofitError
import com.ecwid.android.ui.onboarding.data.api.network.objects.GoogleLogin
import com.ecwid.android.ui.onboarding.data.api.network.objects.LoginBody
import com.ecwid.android.ui.onboarding.data.api.network.objects.Merchant
import com.ecwid.android.ui.onboarding.data.api.network.objects.StoreCreationBody
import com.ecwid.android.ui.onboarding.data.api.network.objects.StoreCredentialsResponse
import app.ui.window.NetworkUtils
import app.di10.OnboardingAnalytics
import app.di10.OnboardingFeature
import app.di10.OnboardingSetupStore
import app.di10.UiGroup
import app.di17.ConfigRepository
import app.di17.ScreenLaunchEvent
import injection.KoinInjection
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import kotlinx.coroutines.runBlocking
import links.EmailSignInArgs
import messages.ErrorMessageMap
import mvi.AsyncEffect
import mvi.ErrorContext
import app.auth.AuthErrorCode
import onboarding.AccountAction
import onboarding.DashboardOnboardingAction
import onboarding.LoginEvent
import onboarding.OnboardingAuthAction
import onboarding.OnboardingEvent
import onboarding.OnboardingState
import onboarding.ScreenEffect
import onboarding.StateUpdateAction
import onboarding.StoreEvent
import resources.StringResources
import app.auth3.Analytics
import app.account2.SetBooleanTrueAction
import app.account2.SetStoreTextAction
import app.account2.SetTimestampAction
import app.account2.StoreStateHolder
import app.account2.UpdateAccountAction
import app.core2.CallExecutor
import app.core2.IgnoreThrowable
import app.core2.UnitCallback
import app.core2.checkAuthScope as hasRequiredProfileScopes
import util.putDate
import app.core2.toLowerCaseLocale

/**
 * Its collaborators arrive through the constructor, and the setup preferences are resolved from
 * Koin. The mutable fields below are kept per instance and carry flow state from one handle call
 * to another.
 */
internal class SignUpViewModel(
    private val logger: DataStoreBinding,
    private val eventBus: ConfigRepository,
    private val setupFlow: Analytics,
    private val signUpTracker: OnboardingAnalytics,
    private val accountSwitcher: AnalyticsReporter,
) : AsyncEffect<OnboardingEvent, OnboardingState, ScreenEffect>() {

    /**
     * Resolved only on first access, which happens in handleSignUpResponse, so the Koin lookup is
     * deferred until a store has been created.
     */
    private val preferences: Lazy<OnboardingSetupStore> =
        KoinInjection.injectLazy(OnboardingSetupStore::class.java)
    /**
     * One login client and one store-creation client are built per view model and reused for every
     * Google attempt.
     */
    private val loginApi = LoginApi()
    private val storeCreationApi = StoreCreationApi()
    /**
     * navigationHost supplies the Application for network checks, the paywall and logout, and
     * sessionTracker reports Retrofit errors from profile updates.
     */
    private val navigationHost = logger.accessor
    private val sessionTracker = logger.reporter


    init {
        logger.modelStore
    }

    private val dataStore = logger.analyticsEvents

    /**
     * Called on the io thread from the Google login callable. It stores a signed-in account and
     * then arms awaitingLoginResult, so that the next AccountSaved event finishes the login.
     */
    private fun handleSignInResponse(
        data: StoreCredentialsResponse,
        send: ErrorContext<OnboardingEvent, ScreenEffect>
    ) {
        // The only caller already checks isSuccess, so from there this branch is always taken, and
        // a non-success response does nothing here.
        if (data.isSuccess) {
            // runBlocking holds the calling io thread until the suspending scope check returns,
            // and null scopes are checked as an empty list.
            val hasStoreOnboardingAccess =
                runBlocking {
                    hasRequiredProfileScopes(data.profileScopes.orEmpty())
                }

            if (!hasStoreOnboardingAccess) {
                // Without the required scopes the onboarding is closed, and nothing about the
                // account is stored.
                send.onAction(DashboardOnboardingAction.Close.INSTANCE)
                return
            }

            val storeId = data.id
            val token = data.token?.value

            // If either value is missing, the method ends here: no account is saved, and the
            // awaiting flag and the loading indicator stay as they were.
            if (storeId == null || token == null) return

            // A missing role is stored as STORE_OWNER, the same role that a newly created store
            // gets in handleSignUpResponse.
            val role = data.role ?: "STORE_OWNER"
            StoreStateHolder.updateInBackground { this.token = token }
            StoreStateHolder.storeIdHolder.storeId = storeId
            StoreStateHolder.updateInBackground(SetStoreTextAction(role))

            // The account is registered under the new store id before the account storage entry is
            // updated with the token and role.
            MultipleAccountService.signUp(storeId, token)

            val notifications = AccountManager.settingsLazy.value
            notifications.subscribeUser()
            AccountManager.clearUserData(storeId)

            MultipleAccountService.accountStorage.updateAccount(
                storeId,
                UpdateAccountAction(token, role)
            )
            MultipleAccountService.setStoreId(storeId)
            Analytics2.userProperties.setBooleanProperty(
                UserProperty.SIGNED_UP,
                false
            )
            // The setup flow is reset for the new account before it is marked complete two steps
            // later.
            setupFlow.resetForNewAccount()

            eventBus.launcher.launch(ScreenLaunchEvent.ScreenLaunchEventNone)
            setupFlow.complete()

            // The login is finished once the account has been saved.
            awaitingLoginResult = true
            // Read by the AccountSaved handler to log the login method and to track a
            // multi-account add for Google.
            pendingMethod = OnboardingAnalytics.LoginMethod.GOOGLE
            navigationHost.showFullPaywall()
        }
    }

    /**
     * Handles a store freshly created for a Google account. It persists the credentials, marks
     * setup as finished, updates the shared store state, logs the sign-up and moves the screen to
     * registration.
     */
    private fun handleSignUpResponse(data: StoreCredentialsResponse, send: ErrorContext<OnboardingEvent, ScreenEffect>) {
        // A response without an id or a token ends here without storing anything, and this method
        // then never clears the Google loading flag.
        val storeId = data.id ?: return
        val token = data.token?.value ?: return
        StoreStateHolder.sync()
        // The same Date instance goes into the preferences and into SetTimestampAction, so both
        // record the same creation moment.
        val date = Date()
        // Three separate editors each apply their own keys: store_id and token,
        // store_creation_date, then is_setup_finished set to true.
        val editor = preferences.value.preferences.edit()
        editor.putLong("store_id", storeId)
        editor.putString("token", token)
        editor.apply()
        val dateEditor = preferences.value.preferences.edit()
        dateEditor.putDate("store_creation_date", date)
        dateEditor.apply()
        val setupEditor = preferences.value.preferences.edit()
        setupEditor.putBoolean("is_setup_finished", true)
        setupEditor.apply()

        StoreStateHolder.storeIdHolder.storeId = storeId
        StoreStateHolder.updateInBackground { this.token = token }
        StoreStateHolder.updateInBackground(
            SetStoreTextAction("STORE_OWNER")
        )
        StoreStateHolder.updateInBackground(SetBooleanTrueAction())
        StoreStateHolder.updateInBackground(SetTimestampAction(date))
        setupFlow.complete()

        MultipleAccountService.signUp(storeId, token)
        // The method is fixed to GOOGLE, so the when yields "Google" and the event is logged as
        // sign_up with sign_up_method=Google.
        val signUpMethod = OnboardingAnalytics.SignUpMethod.GOOGLE
        val signUpMethodName = when (signUpMethod) {
            OnboardingAnalytics.SignUpMethod.GOOGLE -> "Google"
            OnboardingAnalytics.SignUpMethod.EMAIL -> "email"
        }
        Analytics2.logEvent("sign_up", "sign_up_method" to signUpMethodName)
        accountSwitcher.trackEvent(AnalyticsEvent.MULTI_ACCOUNT_ADD)
        FacebookEvents.logEvent(FacebookEvents.GoogleRegistration.INSTANCE)
        // The order is: Google loading off, store id and token into state, the register screen,
        // then the ShowLoading effect.
        send.onAction(StateUpdateAction.UpdateGoogleLoading(false))
        send.onAction(StoreEvent.UpdateStoreData(storeId, token))
        send.onAction(OnboardingAuthAction.ShowRegister.INSTANCE)
        send.emit(ScreenEffect.ShowLoading)
    }

    /**
     * Turns a network failure into a screen error. An ErrorCode constant must exist with the same
     * name as event.error, because valueOf throws for an unknown name, and a code with no map
     * entry falls back to sign_up_registration_failed.
     */
    private fun emitRegistrationError(
        event: LoginEvent.LoginNetworkConnectionFailed,
        send: ErrorContext<OnboardingEvent, ScreenEffect>
    ) {
        send.onAction(StateUpdateAction.UpdateGoogleLoading(false))
        send.emit(
            ScreenEffect.Error(
                ErrorMessageMap.map[ErrorCode.valueOf(event.error.name)]
                    ?: StringResources.sign_up_registration_failed
            )
        )
    }

    /**
     * Set to GOOGLE by handleSignInResponse and cleared once AccountSaved or
     * AccountProfileUpdatingError has used it.
     */
    private var pendingMethod: OnboardingAnalytics.LoginMethod? = null
    /**
     * True only while a sign-in is waiting for its account-save result, and the account handlers
     * ignore save events while it is false.
     */
    private var awaitingLoginResult = false
    /**
     * Makes the Start action from ViewStarted fire at most once for this view model, however often
     * the view restarts with openSignUp.
     */
    private var signInPromptShown = false
    /**
     * Holds a branch error that came in while the scanner was open, and it is emitted on the next
     * BottomSheetStarted; a newer error replaces an older one that was never shown.
     */
    private var pendingNavigation: ScreenEffect.BranchError? = null

    override fun handle(
        event: OnboardingEvent,
        state: OnboardingState,
        send: ErrorContext<OnboardingEvent, ScreenEffect>
    ) {
        // LoginEvent and AccountAction each have their own dispatch, while the plain
        // OnboardingEvent cases below are mostly re-sent as LoginEvents so that the same handlers
        // run.
        when (event) {
            is LoginEvent -> {
                when (event) {
                    is LoginEvent.ViewStarted -> {
                        // When the view restarts with the scanner open, branch loading is cleared
                        // and the sign-in bottom sheet is opened again.
                        if (state.viewState.login.isScannerOpened) {
                            send.onAction(StateUpdateAction.UpdateBranchLoading(false, null))
                            send.onAction(
                                DashboardOnboardingAction.OpenBottomSheet(
                                    SignUpMode.SIGN_IN
                                )
                            )
                        }

                        if (event.showSuspended) {
                            send.emit(ScreenEffect.OpenHelpCenter)
                        }
                        // For example, two ViewStarted events with openSignUp=true send Start only
                        // on the first one, because the flag is then true.
                        if (event.openSignUp && !signInPromptShown) {
                            signInPromptShown = true
                            send.onAction(DashboardOnboardingAction.Start.INSTANCE)
                        }
                    }

                    LoginEvent.BottomSheetStarted -> {
                        // Emits the error held back while the scanner covered the screen, then
                        // clears it so that it is shown only once.
                        pendingNavigation?.let {
                            send.emit(it)
                            pendingNavigation = null
                        }
                    }

                    LoginEvent.SheetHidden -> send.onAction(StateUpdateAction.ExpandButtons(true))

                    LoginEvent.LoginStarted -> send.onAction(DashboardOnboardingAction.Restart.INSTANCE)

                    is LoginEvent.LoginWithGoogleClicked -> {
                        // Only sign-in clicks are logged as login clicks, and a sign-up click goes
                        // straight to the network check.
                        if (event.type == SignUpMode.SIGN_IN) {
                            signUpTracker.logLoginClicked(OnboardingAnalytics.LoginMethod.GOOGLE)
                        }
                        val application = navigationHost.application
                        // A null application counts as offline, so the user gets the no-internet
                        // error instead of the Google sign-in.
                        if (
                            application != null &&
                            NetworkUtils.isNetworkConnectingOrConnecting(application)
                        ) {
                            send.emit(ScreenEffect.StartGoogleSignIn)
                            send.onAction(StateUpdateAction.UpdateGoogleLoading(true))
                        } else {
                            emitRegistrationError(
                                LoginEvent.LoginNetworkConnectionFailed(
                                    AuthErrorCode.NO_INTERNET_CONNECTION
                                ),
                                send
                            )
                            send.onAction(StateUpdateAction.UpdateGoogleLoading(false))
                        }
                    }

                    LoginEvent.TermsClicked -> send.onAction(DashboardOnboardingAction.Next.INSTANCE)

                    // A QR retry logs a QR login click and, when online, sets branch loading and
                    // advances the onboarding with Next.
                    LoginEvent.LoginRetried -> {
                        signUpTracker.logLoginClicked(OnboardingAnalytics.LoginMethod.QR)
                        val application = navigationHost.application
                        if (
                            application != null &&
                            NetworkUtils.isNetworkConnectingOrConnecting(application)
                        ) {
                            send.onAction(StateUpdateAction.UpdateBranchLoading(true, null))
                            send.onAction(DashboardOnboardingAction.Next.INSTANCE)
                        } else {
                            emitRegistrationError(
                                LoginEvent.LoginNetworkConnectionFailed(
                                    AuthErrorCode.NO_INTERNET_CONNECTION
                                ),
                                send
                            )
                        }
                    }

                    LoginEvent.LoginWithEmailClicked -> {
                        signUpTracker.logLoginClicked(OnboardingAnalytics.LoginMethod.EMAIL)
                        // Unlike the Google and QR cases, the application is passed without a null
                        // check.
                        if (NetworkUtils.isNetworkConnectingOrConnecting(navigationHost.application)) {
                            send.emit(ScreenEffect.OpenSignInWithEmail(EmailSignInArgs.create()))
                        } else {
                            emitRegistrationError(
                                LoginEvent.LoginNetworkConnectionFailed(
                                    AuthErrorCode.NO_INTERNET_CONNECTION
                                ),
                                send
                            )
                        }
                    }

                    LoginEvent.SignUpClicked -> {
                        send.onAction(DashboardOnboardingAction.Start.INSTANCE)
                        signUpTracker.logger.log("signup clicked. method=email", null)
                        Analytics2.logEvent("welcome_continue_select")
                    }

                    is LoginEvent.BottomSheetDialogClicked ->
                        send.onAction(DashboardOnboardingAction.OpenBottomSheet(event.type))

                    LoginEvent.LoginCancelled -> {
                        send.onAction(StateUpdateAction.UpdateGoogleLoading(false))
                        // The cancellation is always logged as a Google one, whatever screen it
                        // came from.
                        val type = OnboardingAnalytics.LoginMethod.GOOGLE
                        signUpTracker.logger.info(
                            "login cancelled. type=${
                                with(signUpTracker) { type.toLoginMethodName() }
                            }"
                        )
                    }

                    is LoginEvent.LoginWithGoogleSucceeded -> {
                        // The callable body, including its send calls, runs on an io thread, and
                        // the main-thread subscriber only receives Unit, while errors that escape
                        // are handled by IgnoreThrowable.
                        Single.fromCallable<Unit> {
                            val googleToken = event.googleToken
                            val googleEmail = event.googleEmail

                            // The Google token and email reach the state before the network call,
                            // so they are kept even if the login fails.
                            send.onAction(
                                StateUpdateAction.UpdateGoogleSignInData(
                                    googleToken,
                                    googleEmail
                                )
                            )

                            // error stays null only after a successful response has been handled.
                            // A failed response becomes UNDEFINED, and any exception, including
                            // one thrown inside handleSignInResponse, is mapped by ErrorMapper.
                            val error: LoginError? = try {
                                val response = loginApi.login(
                                    LoginBody(merchant = Merchant(googleLogin = GoogleLogin(googleToken)))
                                )

                                if (response.isSuccess) {
                                    handleSignInResponse(response, send)
                                    null
                                } else {
                                    LoginError(ErrorCode.UNDEFINED, Throwable())
                                }
                            } catch (e: Exception) {
                                ErrorMapper.map(e, true)
                            }

                            // A null error means the sign-in succeeded, and handleSignInResponse
                            // has already done the follow-up work.
                            error?.let {
                                val code = error.errorCode
                                when (code) {
                                    // No account for this Google login yet: create a store for it.
                                    ErrorCode.WRONG_PARAMETER,
                                    ErrorCode.GOOGLE_ACCOUNT_NOT_FOUND -> {
                                        // Store creation gets its own Single on the io scheduler,
                                        // so the outer callable returns right after subscribing
                                        // and does not wait for it.
                                        Single.fromCallable<Unit> {
                                            val body = StoreCreationBody(
                                                merchant = Merchant(
                                                    googleLogin = GoogleLogin(googleToken)
                                                )
                                            )
                                            try {
                                                handleSignUpResponse(
                                                    storeCreationApi.createStore(body),
                                                    send
                                                )
                                            } catch (e: Exception) {
                                                // For example, a REGISTRATION_BLOCKED failure shows
                                                // the blocked screen, while any other code shows its
                                                // mapped message; both clear Google loading and log
                                                // a Google sign-up error.
                                                val creationCode = ErrorMapper.map(e, true).errorCode
                                                val effect =
                                                    if (creationCode == ErrorCode.REGISTRATION_BLOCKED) {
                                                        ScreenEffect.ShowRegistrationBlocked
                                                    } else {
                                                        ScreenEffect.Error(
                                                            ErrorMessageMap.messageResId(creationCode)
                                                        )
                                                    }
                                                send.emit(effect)
                                                send.onAction(StateUpdateAction.UpdateGoogleLoading(false))
                                                signUpTracker.logSignUpError(
                                                    OnboardingAnalytics.SignUpMethod.GOOGLE,
                                                    creationCode.name.toLowerCaseLocale()
                                                )
                                            }
                                        }
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe({ UnitCallback(it) }, { IgnoreThrowable(it) })
                                        // Logged as soon as creation has been started, before its
                                        // result is known.
                                        Analytics2.logEvent("welcome_continue_select")
                                    }

                                    // A missing profile steps the onboarding back with Previous
                                    // instead of showing an error.
                                    ErrorCode.PROFILE_NOT_FOUND -> {
                                        send.onAction(DashboardOnboardingAction.Previous.INSTANCE)
                                        Analytics2.logEvent("welcome_continue_select")
                                        send.onAction(StateUpdateAction.UpdateGoogleLoading(false))
                                    }

                                    else -> {
                                        // Any other code, including UNDEFINED from a failed
                                        // response, shows its mapped message and is logged in
                                        // lowercase as a Google login error.
                                        val messageRes = ErrorMessageMap.messageResId(code)

                                        send.emit(ScreenEffect.Error(messageRes))
                                        signUpTracker.logLoginError(
                                            OnboardingAnalytics.LoginMethod.GOOGLE,
                                            code.name.toLowerCaseLocale()
                                        )
                                        send.onAction(StateUpdateAction.UpdateGoogleLoading(false))
                                    }
                                }
                            }
                        }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ UnitCallback(it) }, { IgnoreThrowable(it) })
                    }

                    is LoginEvent.LoginWithGoogleFailed -> {
                        send.onAction(StateUpdateAction.UpdateGoogleLoading(false))
                        // Same lookup as in emitRegistrationError: the error's name must match an
                        // ErrorCode constant, or valueOf throws.
                        val messageRes = ErrorMessageMap.map[ErrorCode.valueOf(event.error.name)]
                            ?: StringResources.sign_up_registration_failed
                        send.emit(
                            ScreenEffect.Error(messageRes)
                        )
                        signUpTracker.logLoginError(
                            OnboardingAnalytics.LoginMethod.GOOGLE,
                            event.error.name.toLowerCaseLocale()
                        )
                    }

                    LoginEvent.ForgotPasswordClicked -> {
                        // The first press collapses expanded buttons, and only a press with the
                        // buttons already collapsed closes the onboarding.
                        if (state.viewState.login.buttonsExpanded) {
                            send.onAction(StateUpdateAction.ExpandButtons(false))
                        } else {
                            send.onAction(DashboardOnboardingAction.Close.INSTANCE)
                        }
                    }

                    LoginEvent.LoginScreenClosed -> {
                        // Closing always sends Close, and it collapses the buttons first if they
                        // were expanded.
                        if (state.viewState.login.buttonsExpanded) {
                            send.onAction(StateUpdateAction.ExpandButtons(false))
                        }
                        send.onAction(DashboardOnboardingAction.Close.INSTANCE)
                    }

                    else -> Unit
                }
            }

            is AccountAction -> when (event) {
                is AccountAction.AccountSubmitted -> {
                    send.onAction(StateUpdateAction.UpdateBranchLoading(true, null))
                }

                is AccountAction.AccountLoading -> {
                    navigationHost.showFullPaywall()
                }

                is AccountAction.BranchLoaded -> {
                    // A null errorType means the QR branch loaded without error and counts as a QR
                    // login.
                    val error = event.errorType
                    send.onAction(StateUpdateAction.UpdateBranchLoading(false, error))

                    if (error != null) {

                        val navigationEffect = ScreenEffect.BranchError(error)
                        // While the scanner is open the error waits in pendingNavigation for
                        // BottomSheetStarted, and otherwise it is emitted at once.
                        if (state.viewState.login.isScannerOpened) {
                            pendingNavigation = navigationEffect
                        } else {
                            send.emit(navigationEffect)
                        }
                        signUpTracker.logLoginError(
                            OnboardingAnalytics.LoginMethod.QR,
                            error.name
                        )
                    } else {
                        signUpTracker.logLogin(OnboardingAnalytics.LoginMethod.QR)
                    }
                }

                is AccountAction.AccountCancelled -> {
                    navigationHost.showFullPaywall()
                    send.onAction(DashboardOnboardingAction.OpenDashboard.INSTANCE)
                }

                is AccountAction.AccountProfileUpdated -> {
                    UiGroup.UI.get().refresh()
                }

                is AccountAction.AccountSaved -> {
                    // Acts only once per armed sign-in: the flag is cleared first, so a repeated
                    // AccountSaved finds it false and does nothing.
                    if (awaitingLoginResult) {
                        awaitingLoginResult = false
                        pendingMethod?.let { method ->
                            signUpTracker.logLogin(method)
                            if (method == OnboardingAnalytics.LoginMethod.GOOGLE) {
                                accountSwitcher.trackEvent(AnalyticsEvent.MULTI_ACCOUNT_ADD)
                            }
                        }
                        pendingMethod = null
                        // Finishes the login: the application's logout() signs the store's installation in for its pushes.
                        navigationHost.logout()
                        navigationHost.showFullPaywall()
                        send.onAction(DashboardOnboardingAction.OpenDashboard.INSTANCE)
                    }
                }

                is AccountAction.AccountProfileUpdatingError -> {
                    if (awaitingLoginResult) {
                        awaitingLoginResult = false
                        // The cause of the reported error decides the outcome: a Retrofit 402 ends
                        // on the paywall, and anything else finishes the login anyway.
                        val exception = event.error.cause
                        // HTTP 402: payment required
                        val isPaymentRequired =
                            exception is RetrofitError && exception.statusCode == 402
                        // The error is logged against the pending method only when payment is not
                        // required.
                        pendingMethod?.let {
                            if (!isPaymentRequired) {
                                signUpTracker.logLoginError(
                                    it,
                                    event.error.message
                                )
                            }
                        }
                        pendingMethod = null
                        // Only a RetrofitError that is not a 402 goes to sessionTracker, and a
                        // non-Retrofit cause is not reported.
                        when {
                            isPaymentRequired -> {
                                navigationHost.showFullPaywall()
                            }

                            exception is RetrofitError -> sessionTracker.reportIfNonNull(exception)
                        }
                        // The flag is re-armed and AccountSaved re-sent, so the save path still
                        // logs out, shows the paywall and opens the dashboard; pendingMethod is
                        // already null, so no login is logged there.
                        if (!isPaymentRequired) {
                            awaitingLoginResult = true
                            send.onAction(AccountAction.AccountSaved)
                        }
                    }
                }

                else -> Unit
            }

            // The sign-in sheet's buttons
            OnboardingEvent.SignInWithEmail -> send.onAction(LoginEvent.LoginWithEmailClicked)
            // The sheet's Google button is treated as a sign-in, so the click gets logged as a
            // Google login click.
            OnboardingEvent.SignInWithGoogle -> send.onAction(LoginEvent.LoginWithGoogleClicked(SignUpMode.SIGN_IN))
            OnboardingEvent.LoginWithQR -> send.onAction(LoginEvent.LoginRetried)
            OnboardingEvent.SignUpWithEmail -> {
                // The sheet closes, so that the create-account screen it opens is not left under it.
                send.emit(ScreenEffect.CloseScreen)
                send.onAction(DashboardOnboardingAction.Finish.INSTANCE)
            }
            // The privacy policy click only sends the Retry action, and BackPressed only closes
            // the screen.
            OnboardingEvent.PrivacyPolicyClick -> send.onAction(DashboardOnboardingAction.Retry.INSTANCE)
            OnboardingEvent.BackPressed -> send.emit(ScreenEffect.CloseScreen)

            else -> Unit
        }
    }

    /**
     * The body is empty, so a throwable raised for an event produces no effect and no action.
     */
    override fun onError(
        error: Throwable,
        event: OnboardingEvent,
        state: OnboardingState,
        context: ErrorContext<OnboardingEvent, ScreenEffect>
    ) {
    }
}
