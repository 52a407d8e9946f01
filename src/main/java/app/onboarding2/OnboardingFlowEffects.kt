/*
 * Turns onboarding events into store actions and screen effects, and saves each step's answer and
 * the chosen country and currency in the lazily injected setup store so they can be restored
 * later. handle() switches on the incoming event. Start rebuilds setup data from storage. Choice
 * events save or clear one step's answer and then dispatch UpdateChoice. Navigation events move
 * through a fixed step list and skip steps based on earlier answers. Account events act only while
 * the registering flag is set. Completion work is passed to OnboardingCompletion on an io thread,
 * with its result observed on the main thread.
 */
package app.onboarding2

import app.analytics.Analytics2
import app.auth3.Analytics
import app.auth3.InputState
import io.branch.referral.util.BRANCH_STANDARD_EVENT as BranchEvent
import io.branch.referral.util.BranchEvent as BranchEventTracker
import app.config3.AppAccessor
import app.config3.ExceptionReporter
import app.core2.IgnoreThrowable
import app.core2.UnitCallback
import app.di10.OnboardingSetupStore
import app.di17.ConfigRepository
import app.onboarding.OnboardingChoice
import app.onboarding.OnboardingChoice.UNKNOWN
import app.onboarding.OnboardingChoice.YES
import app.onboarding.OnboardingStep.BUSINESS_AREA
import app.onboarding.OnboardingStep.FINAL
import app.onboarding.OnboardingStep.PAYWALL
import app.onboarding.OnboardingStep.PLATFORM
import app.onboarding.OnboardingStep.SALES_EXPERIENCE
import app.onboarding.OnboardingStep.WEBSITE
import app.paywall.di.PaywallPreferences
import app.components.DataStoreBinding
import app.contracts.ShippingPreferenceContract
import com.ecwid.android.accountsettings.api.network.AccountSettingsApi
import com.ecwid.android.retrofit.RetrofitError
import com.google.android.gms.internal.measurement.a5_2
import com.google.android.gms.internal.measurement.f5_2
import injection.KoinInjection
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.ref.SoftReference
import java.util.Locale
import mvi.AsyncEffect
import mvi.ErrorContext
import mvi.MviStore
import app.profile3.Country
import network.Currency
import app.profile3.LocationsRegistry
import app.profile3.SoftCacheHolder
import onboarding.AccountAction.AccountProfileUpdated
import onboarding.AccountAction.AccountProfileUpdatingError
import onboarding.AccountAction.CountrySelected
import onboarding.AccountAction.CurrencySelected
import onboarding.OnboardingAction
import onboarding.OnboardingAction2
import onboarding.OnboardingAction2.SwitchToStep
import onboarding.OnboardingAction2.UpdateCountryAndCurrency
import onboarding.OnboardingAction2.UpdateCurrency
import onboarding.OnboardingEvent
import onboarding.OnboardingRegionalSettings
import onboarding.OnboardingSetupChoices
import onboarding.OnboardingSetupData
import onboarding.OnboardingState
import onboarding.OnboardingStepAction.Paywall
import onboarding.OnboardingStepAction.Platform
import onboarding.OnboardingStepAction.Website
import onboarding.OnboardingStepAction.Welcome
import onboarding.OnboardingUserEvent.Back
import onboarding.OnboardingUserEvent.ChoiceCleared
import onboarding.OnboardingUserEvent.ChoiceSelected
import onboarding.OnboardingUserEvent.Finish
import onboarding.OnboardingUserEvent.PaywallNext
import onboarding.OnboardingUserEvent.PaywallOfferClosed
import onboarding.OnboardingUserEvent.RegionalSettingsRequested
import onboarding.OnboardingUserEvent.ResetStep
import onboarding.OnboardingUserEvent.ReturnToStep
import onboarding.OnboardingUserEvent.ShowPlatform
import onboarding.OnboardingUserEvent.ShowWebsite
import onboarding.OnboardingUserEvent.Start
import onboarding.ScreenEffect
import onboarding.ScreenEffect.CloseScreen

/**
 * Takes most collaborators through one DataStoreBinding and copies its members into fields.
 * Property initializers and init blocks run top to bottom, so the modelStore read happens after
 * paywallRepository is assigned and before the constructor parameters are stored.
 */
class OnboardingFlowEffects(session: ConfigRepository,
                            registrationTracker: InputState,
                            dataStore: DataStoreBinding,
                            navigator: Analytics,
                            analyticsLogger: app.di10.OnboardingState) : AsyncEffect<OnboardingEvent, OnboardingState, ScreenEffect>() {

    /**
     * Used to log the Branch registration event against its application, to call logout() once
     * registration completes, and to open the full paywall on a 402.
     */
    private val paywallRepository: AppAccessor = dataStore.accessor

    init {
        // Called for its side effect only; the result is not kept.
        dataStore.modelStore
    }

    /**
     * Receives the causes of failed profile updates that are Retrofit errors other than 402.
     */
    private val errorReporter: ExceptionReporter = dataStore.reporter
    private val configuration: a5_2 = dataStore.analyticsEvents
    val stateStore: ShippingPreferenceContract = dataStore.eventsHelper
    private val checkoutStore: f5_2 = dataStore.logger

    val session: ConfigRepository
    val navigator: Analytics
    private val registrationTracker: InputState
    val accountApi = AccountSettingsApi()
    /**
     * Gates both account-profile branches: while false, AccountProfileUpdated and
     * AccountProfileUpdatingError are ignored. It is cleared once a registration completes.
     */
    var registering: Boolean = false
    val analyticsLogger: app.di10.OnboardingState
    /**
     * Resolved on the first .value access, and the same instance is returned afterwards. It holds
     * the preferences file and the per-step stores that are read with load() and written with
     * save().
     */
    val paywallStore: Lazy<OnboardingSetupStore> = KoinInjection.injectLazy(OnboardingSetupStore::class.java)
    val settingsLazy: Lazy<PaywallPreferences> = KoinInjection.injectLazy(PaywallPreferences::class.java)
    /**
     * Forward and back navigation use index +1 and -1 in this list. Example: from WEBSITE (index
     * 2), next is PLATFORM and back is BUSINESS_AREA. A step not in the list gives indexOf -1, so
     * next resolves to SALES_EXPERIENCE and back to null.
     */
    private val steps = listOf(SALES_EXPERIENCE, BUSINESS_AREA, WEBSITE, PLATFORM, FINAL, PAYWALL)

    /**
     * Assigns the constructor parameters to the vals declared above without initializers. These
     * vals are first read in handle(), which runs after construction.
     */
    init {
        this.session = session
        this.registrationTracker = registrationTracker
        this.navigator = navigator
        this.analyticsLogger = analyticsLogger
    }

    /**
     * Every branch reports its outcome through dispatcher rather than changing the state directly.
     * Persistent changes go through paywallStore.
     */
    override fun handle(incoming: OnboardingEvent, previousState: OnboardingState, dispatcher: ErrorContext<OnboardingEvent, ScreenEffect>) {

        when (incoming) {
            Start -> {
                // This is null until a country has been saved by CountrySelected.
                val savedCountry = paywallStore.value.preferences.getString("country", null)
                // Reuses the LocationsRegistry softly held by SoftCacheHolder. A new registry is
                // built and cached if the reference is null or has been cleared by the garbage
                // collector. The same lookup is repeated in the other branches.
                var selectedCountry = savedCountry?.let { code ->
                    val registry = SoftCacheHolder.ref?.get()
                            ?: LocationsRegistry().also { SoftCacheHolder.ref = SoftReference(it) }
                    registry.findCountry(code)
                }

                val savedCurrency = paywallStore.value.preferences.getString("currency", null)
                var selectedCurrency = savedCurrency?.let { code ->
                    val registry = SoftCacheHolder.ref?.get()
                            ?: LocationsRegistry().also { SoftCacheHolder.ref = SoftReference(it) }
                    registry.findRegionByCode(code)
                }

                // Only the missing value is filled from the device locale. Example: if a saved
                // country is found but no currency is found, only the currency is looked up by the
                // locale's country code.
                if (selectedCountry == null || selectedCurrency == null) {
                    var localeCountryCode = Locale.getDefault().country
                    // Excluded locale codes are replaced by the default country's code before
                    // either lookup.
                    if (Country.excludedCodes.contains(localeCountryCode)) {
                        localeCountryCode = Country.defaultCountry.code
                    }
                    val registry = SoftCacheHolder.ref?.get()
                            ?: LocationsRegistry().also { SoftCacheHolder.ref = SoftReference(it) }
                    if (selectedCountry == null) {
                        selectedCountry = registry.findCountry(localeCountryCode)?:Country.defaultCountry
                    }
                    if (selectedCurrency == null) {
                        // The currency is resolved from a country code through findRegion. A saved
                        // currency, by contrast, is resolved from its own code through
                        // findRegionByCode.
                        selectedCurrency = registry.findRegion(localeCountryCode)
                                ?: Currency.getDefault()
                    }
                }
                // Both values are non-null here because each null was replaced above by a lookup
                // with a default fallback.
                val selected = OnboardingRegionalSettings(selectedCountry!!, selectedCurrency!!)
                val onboardingSetupData = OnboardingSetupData(
                        OnboardingSetupChoices(
                                paywallStore.value.salesExperience.load(),
                                paywallStore.value.businessArea.load(),
                                paywallStore.value.website.load(),
                                paywallStore.value.platform.load(),
                                paywallStore.value.paywall.load()
                        ),
                        selected
                )

                // This flag is written by navigateNextStep when the sales-experience shortcut
                // sends the user straight to FINAL.
                val isSkipped = paywallStore.value.preferences.getBoolean("is_skipped", false)
                dispatcher.onAction(OnboardingAction2.RestoreSetupData(onboardingSetupData, isSkipped))
            }
            is Back -> {
                val currentStep = previousState.viewState.setup.stepInfo.currentStep
                // Example: Back from FINAL (index 4) gives PLATFORM, and Back from
                // SALES_EXPERIENCE gives getOrNull(-1), which is null.
                var nextStep = steps.getOrNull(steps.indexOf(currentStep) - 1)
                // PLATFORM is skipped when the website answer is unset or YES, so the user lands
                // on WEBSITE. This matches forward navigation, which shows PLATFORM after WEBSITE
                // only for NO.
                if (nextStep == PLATFORM) {
                    val website = previousState.setupData.choices.website
                    if (website == null || website == YES) {
                        nextStep = steps.getOrNull(steps.indexOf(nextStep) - 1)
                    }
                }
                // A null step means the user went back past the first step, so the Welcome action
                // is dispatched instead.
                dispatcher.onAction(
                        nextStep?.let { SwitchToStep(it, false) }
                                ?: Welcome.INSTANCE
                )

            }
            Finish -> {
                // Jumps to FINAL from any current step without saving anything.
                dispatcher.onAction(SwitchToStep(FINAL, false))
            }
            // All four events share the same forward move, which is decided from the current step
            // and the stored choices.
            PaywallNext, OnboardingAction.Continue, OnboardingAction.BackFromFinal, OnboardingAction.ShowPaywall -> navigateNextStep(previousState, dispatcher)
            PaywallOfferClosed -> {
                val param = "offer_closed"
                Analytics2.trackGlobalEvent("new_paywall_action_choose", "chosen_option" to param)
                // Logs the closed offer and then runs completion directly, without the step checks
                // in navigateNextStep.
                loadPaywallData(previousState, dispatcher)
            }
            ResetStep -> {
                val stepToReset = previousState.viewState.setup.stepInfo.currentStep
                // Clearing WEBSITE also clears the platform, which depends on the website answer.
                // PLATFORM stores UNKNOWN rather than null, the same value navigateNextStep stores
                // when PLATFORM is left unanswered. Other steps store nothing.
                when (stepToReset) {
                    SALES_EXPERIENCE -> paywallStore.value.salesExperience.save(null)
                    BUSINESS_AREA -> paywallStore.value.businessArea.save(null)
                    WEBSITE -> {
                        paywallStore.value.website.save(null)
                        paywallStore.value.setPlatform(null)
                    }
                    PLATFORM -> paywallStore.value.setPlatform(UNKNOWN)
                    else -> {
                    }
                }
                val currentStep = previousState.viewState.setup.stepInfo.currentStep
                // The state is told to drop the choice for the same step whose stored answer was
                // just reset.
                dispatcher.onAction(OnboardingAction2.ResetChoice(currentStep))
                // Moves forward as Continue would. previousState still holds the choices from
                // before the reset, so the next step is chosen from those.
                navigateNextStep(previousState, dispatcher)
            }

            ShowPlatform -> dispatcher.onAction(Platform.INSTANCE)
            ShowWebsite -> dispatcher.onAction(Website.INSTANCE)
            is ChoiceSelected -> {
                val choice = incoming.choice
                // Each choice is stored under the step it belongs to, given by parentStep.
                when (choice.parentStep) {
                    SALES_EXPERIENCE -> paywallStore.value.salesExperience.save(choice)
                    BUSINESS_AREA -> paywallStore.value.businessArea.save(choice)
                    WEBSITE -> {
                        paywallStore.value.website.save(choice)
                        // The platform is cleared unless the stored website answer equals the chosen value and that
                        // value is not NO.
                        if (!(paywallStore.value.website.load() == choice && choice != OnboardingChoice.NO)) {
                            paywallStore.value.setPlatform(null)
                        }
                    }
                    PLATFORM -> paywallStore.value.setPlatform(choice)
                    PAYWALL -> paywallStore.value.paywall.save(choice)
                    else -> {
                    }
                }
                // UpdateChoice is dispatched for every choice, including ones whose parent step
                // stores nothing.
                dispatcher.onAction(OnboardingAction2.UpdateChoice(choice))
            }
            is ReturnToStep -> {
                // Unlike the other SwitchToStep calls in this class, this one passes true as its
                // second argument.
                dispatcher.onAction(SwitchToStep(incoming.step, true))
            }
            is ChoiceCleared -> {
                val choice = incoming.choice
                // Mirrors ChoiceSelected but stores null. The same UpdateChoice action then
                // carries the cleared choice.
                when (choice.parentStep) {
                    SALES_EXPERIENCE -> paywallStore.value.salesExperience.save(null)
                    BUSINESS_AREA -> paywallStore.value.businessArea.save(null)
                    WEBSITE -> {
                        paywallStore.value.website.save(null)
                        paywallStore.value.setPlatform(null)
                    }
                    PLATFORM -> paywallStore.value.setPlatform(null)
                    PAYWALL -> paywallStore.value.paywall.save(null)
                    else -> {
                    }
                }
                dispatcher.onAction(OnboardingAction2.UpdateChoice(choice))
            }
            RegionalSettingsRequested -> {
                // Resolves the current country again by its code. Nothing is dispatched when there
                // is no country or when neither lookup finds a match.
                val country = previousState.setupData.regional.country
                if (country != null) {
                    val countryRegistry = SoftCacheHolder.ref?.get()
                            ?: LocationsRegistry().also { SoftCacheHolder.ref = SoftReference(it) }
                    val country1 = countryRegistry.findCountry(country.code)
                    val currencyRegistry = SoftCacheHolder.ref?.get()
                            ?: LocationsRegistry().also { SoftCacheHolder.ref = SoftReference(it) }
                    val currency = currencyRegistry.findRegion(country.code)
                    // Picks the narrowest update that covers what was found. Example: a country
                    // match with no currency match dispatches UpdateCountry only.
                    val action = when {
                        country1 != null && currency != null -> OnboardingAction2.UpdateCountryAndCurrency(country1, currency)
                        country1 != null -> OnboardingAction2.UpdateCountry(country1)
                        currency != null -> OnboardingAction2.UpdateCurrency(currency)
                        else -> null
                    }
                    if (action != null) {
                        dispatcher.onAction(action)
                    }
                }
            }
            is AccountProfileUpdated -> {
                // Completes registration once. Because the flag is cleared first, a later
                // AccountProfileUpdated is ignored.
                if (registering) {
                    registering = false
                    navigator.onRegistrationCompleted()
                    // Logs the standard Branch COMPLETE_REGISTRATION event against the application
                    // from paywallRepository.
                    BranchEventTracker(BranchEvent.COMPLETE_REGISTRATION).logEvent(paywallRepository.application)
                    registrationTracker.reset()
                    // Completes the registration: the application's logout() signs the new store's installation in
                    // for its pushes (initNetwork() would open the expired-trial screen).
                    paywallRepository.logout()
                    // After registration completes, the flow moves to the paywall step action.
                    dispatcher.onAction(Paywall.INSTANCE)
                }
            }
            is AccountProfileUpdatingError -> {
                // Failed profile updates are handled only during registration.
                if (registering) {
                    registering = true
                    val error = incoming.error
                    val cause = error.cause
                    // Only Retrofit causes are inspected for a status code. Other causes go
                    // straight to the dispatch below without being reported.
                    if (cause is RetrofitError) {
                        val statusCode = cause.getStatusCode()
                        when (statusCode) {
                            // A 402 opens the full paywall and returns without
                            // dispatching AccountProfileUpdated.
                            402 -> {
                                paywallRepository.showFullPaywall()
                                // The early return skips the AccountProfileUpdated dispatch below,
                                // so registering stays set.
                                return
                            }
                            else -> errorReporter.reportIfNonNull(cause as Exception)
                        }
                    }
                    // Any other failure ends in the same action as a successful update, with null
                    // as its argument.
                    dispatcher.onAction(AccountProfileUpdated(null))
                }
            }
            is CountrySelected -> {
                val registry = SoftCacheHolder.ref?.get()
                        ?: LocationsRegistry().also { SoftCacheHolder.ref = SoftReference(it) }
                // The currency is derived from the chosen country and falls back to the default
                // when there is no match.
                var currency = registry.findRegion(incoming.country.code)
                if (currency == null) {
                    currency = Currency.getDefault()
                }
                // Both the country and its derived currency are saved, so choosing a country
                // overwrites any previously chosen currency.
                paywallStore.value.preferences.edit().putString("country", incoming.country?.code).apply()
                paywallStore.value.preferences.edit().putString("currency", currency?.currencyCode).apply()
                dispatcher.onAction(UpdateCountryAndCurrency(incoming.country, currency))
            }
            is CurrencySelected -> {
                // Only the currency is saved and updated, and the stored country is left
                // unchanged.
                paywallStore.value.preferences.edit().putString("currency", incoming.currencies?.currencyCode).apply()
                dispatcher.onAction(UpdateCurrency(incoming.currencies))
            }
            else -> {
            }
        }
    }

    /**
     * Errors raised while handling an event are dropped here, and no action or effect is
     * dispatched.
     */
    override fun onError(error: Throwable, event: OnboardingEvent, state: OnboardingState, context: ErrorContext<OnboardingEvent, ScreenEffect>) {
    }

    /**
     * Builds an OnboardingCompletion from the dispatcher, state and this effect, runs it on the io
     * scheduler and observes it on the main thread. The returned Disposable is not kept.
     */
    private fun loadPaywallData(state: OnboardingState, dispatcher: ErrorContext<OnboardingEvent, ScreenEffect>) {
        Single
                .fromCallable(OnboardingCompletion(dispatcher, state, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UnitCallback, IgnoreThrowable)
    }

    private fun navigateNextStep(state: OnboardingState, dispatcher: ErrorContext<OnboardingEvent, ScreenEffect>) {
        val stepInfo = state.viewState.setup.stepInfo
        val setupData = state.setupData
        val choices = setupData.choices
        // True only when the user chose HAVE_A_LOOK and has not answered the business-area or
        // website steps.
        val shouldSkipAfterSE =
                choices.salesExperience == OnboardingChoice.HAVE_A_LOOK &&
                        choices.businessArea == null &&
                        choices.website == null
        val currentStep = stepInfo.currentStep
        val nextStep = steps.getOrNull(steps.indexOf(currentStep) + 1)

        // CloseScreen is emitted on every call except when leaving PAYWALL.
        if (currentStep != PAYWALL) {
            dispatcher.emit(CloseScreen)
        }

        // Shortcut path: drops the sales-experience choice, records is_skipped for the next Start,
        // and jumps to FINAL.
        if (currentStep == SALES_EXPERIENCE && shouldSkipAfterSE) {
            dispatcher.onAction(OnboardingAction2.ResetChoice(SALES_EXPERIENCE))
            paywallStore.value.preferences.edit().putBoolean("is_skipped", true).apply()
            dispatcher.onAction(SwitchToStep(FINAL, false))
        } else {
            // After editing a step reached from FINAL, continuing returns to FINAL. If the website
            // answer is NO and the platform is unset, UNKNOWN is stored for the platform first.
            if (stepInfo.returnedFromFinal) {
                if (choices.website == OnboardingChoice.NO) {
                    if (choices.platform == null) {
                        paywallStore.value.setPlatform(UNKNOWN)
                        dispatcher.onAction(OnboardingAction2.ResetChoice(PLATFORM))
                    }
                }
                dispatcher.onAction(SwitchToStep(FINAL, false))
            } else {
                when {
                    // This case is reached from FINAL. It logs the paywall view and saves a flag
                    // recording that the paywall was shown.
                    nextStep == PAYWALL -> {
                        Analytics2.trackGlobalEvent("new_paywall_shown")
                        paywallStore.value.preferences.edit().putBoolean("is_paywall_shown", true).apply()
                        dispatcher.onAction(SwitchToStep(nextStep, false))
                    }
                    currentStep == PAYWALL -> {
                        // PREMIUM maps to premium_user, and any other answer, including none, maps
                        // to free_user.
                        val chosenOption = if (choices.paywall == OnboardingChoice.PREMIUM) "premium_user" else "free_user"
                        Analytics2.trackGlobalEvent("new_paywall_action_choose", "chosen_option" to chosenOption)
                        loadPaywallData(state, dispatcher)
                    }
                    nextStep != null -> {
                        when (currentStep) {
                            // The step after WEBSITE depends on the website answer. Example: YES
                            // dispatches PLATFORM and then FINAL, so FINAL is the last switch; NO
                            // dispatches PLATFORM twice.
                            WEBSITE -> {
                                dispatcher.onAction(SwitchToStep(nextStep, false))
                                if (choices.website == OnboardingChoice.NO) {
                                    dispatcher.onAction(SwitchToStep(nextStep, false))
                                } else {
                                    val nextNextStep = steps.getOrNull(steps.indexOf(nextStep) + 1)
                                    if (nextNextStep != null) {
                                        dispatcher.onAction(SwitchToStep(nextNextStep, false))
                                    }
                                }
                            }
                            else -> {
                                // Leaving PLATFORM unanswered saves UNKNOWN, the same value that
                                // ResetStep stores for this step.
                                if (currentStep == PLATFORM && choices.platform == null) {
                                    paywallStore.value.setPlatform(UNKNOWN)
                                }
                                dispatcher.onAction(SwitchToStep(nextStep, false))
                            }
                        }
                    }
                    else -> loadPaywallData(state, dispatcher)
                }
            }
        }
    }
}
