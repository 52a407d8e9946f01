/*
 * Runs the side effects of the onboarding sign-up flow. handle sends a submit or an email check to
 * an action object, which runs inside a Single on the IO scheduler and is observed on the main
 * thread. Dismiss and cancel map straight to follow-up actions. After a store is created,
 * saveCredentials writes the id and token to preferences and pushes them into StoreStateHolder. It
 * then records sign-up analytics and dispatches the actions that move the UI on.
 */
package app.onboarding.password

import androidx.core.content.edit
import app.account.AccountStore
import app.account2.SetBooleanTrueAction
import app.account2.SetStoreTextAction
import app.account2.SetTimestampAction
import app.account2.StoreStateHolder
import app.analytics.Analytics2
import app.analytics.FacebookEvents
import app.auth3.Analytics
import app.core2.IgnoreThrowable
import app.core2.PreferencesDateUtils
import app.core2.UnitCallback
import app.di10.OnboardingAnalytics
import app.di10.OnboardingSetupStore
import app.intercom.AnalyticsTracker
import com.ecwid.android.ui.onboarding.data.api.network.objects.StoreCredentialsResponse
import com.google.android.gms.internal.measurement.j5_2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import mvi.AsyncEffect
import mvi.ErrorContext
import onboarding.CreateAccountAction
import onboarding.OnboardingAction
import onboarding.OnboardingEvent
import onboarding.ScreenEffect
import onboarding.OnboardingLoginAction
import onboarding.OnboardingState
import onboarding.OpenScreenAction
import app.components.DataStoreBinding
import org.koin.core.context.GlobalContext
import server.endpoints.KoinAccess
import com.ecwid.android.ui.onboarding.data.api.network.CreateStoreNetworkApi

class AccountEffectHandler(
    dataStore: DataStoreBinding,
    val sessionManager: Analytics
) : AsyncEffect<OnboardingEvent, OnboardingState, ScreenEffect>() {
    val settings: j5_2 = dataStore.analyticsSettings
    /**
     * These three are resolved through KoinAccess on the global Koin context while the handler is
     * constructed, so they stay fixed for its lifetime.
     */
    internal val analytics: OnboardingAnalytics = KoinAccess.koinOf(GlobalContext).get()
    val userSession: AnalyticsTracker = KoinAccess.koinOf(GlobalContext).get()
    val signUpReporter: FacebookEvents = FacebookEvents.INSTANCE
    val storePreferences: OnboardingSetupStore = KoinAccess.koinOf(GlobalContext).get()
    /**
     * Each handler gets its own API client, and CreateStoreAction calls createStore on it from the
     * IO thread.
     */
    internal val storeApi: CreateStoreNetworkApi = CreateStoreNetworkApi()
    val eventRegistry: StoreStateHolder = StoreStateHolder

    override fun handle(
        action: OnboardingEvent,
        state: OnboardingState,
        dispatcher: ErrorContext<OnboardingEvent, ScreenEffect>
    ) {
        val onError: (Throwable) -> Unit = IgnoreThrowable
        val onSuccess: (Unit) -> Unit = UnitCallback
        if (action is OnboardingLoginAction.Submit) {
            // CreateStoreAction blocks on the network, so both validation and the request run off
            // the main thread. The Single only signals completion, because the action reports
            // through dispatcher itself.
            Single.fromCallable(CreateStoreAction(action, dispatcher, this)::invoke)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError)
        } else if (action is OnboardingLoginAction.ShowError) {
            Single.fromCallable(EmailValidationAction(action, dispatcher)::invoke)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError)
        } else when (action) {
            // Dismiss and Cancel are compared against their singleton instances, and every other
            // event falls through with no effect.
            OnboardingLoginAction.Dismiss.INSTANCE -> dispatcher.onAction(CreateAccountAction.CreateAccountClosed)
            OnboardingLoginAction.Cancel.INSTANCE -> dispatcher.onAction(OpenScreenAction.OpenScreenEmpty)
            else -> { }
        }
    }

    override fun onError(
        exception: Throwable,
        action: OnboardingEvent,
        state: OnboardingState,
        errorContext: ErrorContext<OnboardingEvent, ScreenEffect>
    ) { }

    companion object {
        @JvmStatic
        fun saveCredentials(
            handler: AccountEffectHandler,
            store: ErrorContext<OnboardingEvent, ScreenEffect>,
            response: StoreCredentialsResponse,
            email: String
        ) {
            val (id, token1) = response.id to response.token
            val longId = id
            val stringToken = token1?.value

            // Make sure we have meaningful values
            if (longId == null || stringToken == null) return

            handler.eventRegistry.sync()

            // One Date instance is shared by the saved creation date and the SetTimestampAction
            // below, so both hold the same moment.
            val date = Date()
            // Each of the three edit blocks applies on its own, so the id and token are written
            // before the creation date and the setup flag.
            handler.storePreferences.preferences.edit {
                putLong("store_id", longId)
                putString("token", stringToken)
            }
            handler.storePreferences.preferences.edit {
                PreferencesDateUtils.putDate(this, "store_creation_date", date)
            }
            handler.storePreferences.preferences.edit {
                putBoolean("is_setup_finished", true)
            }

            // Update the in-memory store state
            val storeEvents = StoreStateHolder
            // The store id is assigned synchronously, while the token and the other fields go
            // through updateInBackground.
            StoreStateHolder.storeIdHolder.storeId = longId
            storeEvents.updateInBackground { token = stringToken }

            storeEvents.updateInBackground(SetStoreTextAction("STORE_OWNER"))

            storeEvents.updateInBackground(SetBooleanTrueAction())

            storeEvents.updateInBackground(SetTimestampAction(date))

            // Track user registration
            handler.sessionManager.onSignedIn()
            AccountStore.signUp(longId, stringToken)
            // The method is fixed to EMAIL, so the event always carries sign_up_method = email;
            // the GOOGLE branch only keeps the when exhaustive.
            val signUpMethod = OnboardingAnalytics.SignUpMethod.EMAIL
            val methodName = when (signUpMethod) {
                OnboardingAnalytics.SignUpMethod.GOOGLE -> "Google"
                OnboardingAnalytics.SignUpMethod.EMAIL -> "email"
            }
            Analytics2.trackGlobalEvent("sign_up", "sign_up_method" to methodName)

            FacebookEvents.logEvent(FacebookEvents.EmailRegistration.INSTANCE)

            handler.userSession.client.value.markNamePending()
            handler.userSession.logger.info("onUserRegistered")

            // These dispatches run on the thread that called saveCredentials, which is the IO
            // thread when reached from CreateStoreAction. They open the account screen, fill in
            // the email and store data, then switch to the default screen.
            store.onAction(CreateAccountAction.CreateAccountOpened)
            store.onAction(CreateAccountAction.UpdateEmail(email))
            store.onAction(CreateAccountAction.UpdateStoreData(longId, stringToken))
            store.onAction(OpenScreenAction.OpenScreenDefault)
        }
    }
}
