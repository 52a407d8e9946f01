/*
 * Turns onboarding actions into navigation calls. The base class is built with OnboardingAction's
 * class, so this handler is bound to that action type. handle matches the action family
 * (dashboard, auth, step or open-screen), then the exact subtype, and calls the AnalyticsTracker
 * helpers. Those helpers are the modal, dialog or main router, open, back and the navigator. The
 * handler keeps no state of its own; providerFactory is used only to build the settings screen.
 */
package onboarding

import app.api.AnalyticsTracker
import app.config3.ProviderFactory
import app.di6.TermsAndPrivacyFragmentFactory
import app.di10.UtilsFeature
import app.modal2.NavigatorType
import app.navigation.CountrySelectScreen
import app.navigation.CurrencyOrCsatScreen
import app.onboarding3.CreateAccountEmailFactory
import app.onboarding3.CriticalUpdateFactory
import app.onboarding3.OnboardingBottomSheetFactory
import app.onboarding3.OnboardingCreateAccountPasswordScreen
import app.onboarding3.SetupFactory
import app.scanner.QrScannerFragmentFactory
import mvi.ActionSinkHandler

/**
 * providerFactory matters only to OpenDashboard and Paywall, which put its createSettings() screen
 * into the modal router.
 */
class AuthEventHandler(private val providerFactory: ProviderFactory) :
    ActionSinkHandler<OnboardingAction>(OnboardingAction::class.java) {

    /**
     * Most branches make a single navigation call. OpenDashboard, Paywall and Welcome make two,
     * and those calls run in the order written.
     */
    override fun handle(action: OnboardingAction) {
        when (action as OnboardingAction) {
            is DashboardOnboardingAction -> when (action) {
                is DashboardOnboardingAction.Next ->
                    AnalyticsTracker.router(NavigatorType.MODAL).navigateTo(QrScannerFragmentFactory())

                is DashboardOnboardingAction.OpenBottomSheet ->
                    AnalyticsTracker.open(OnboardingBottomSheetFactory(action.type))

                is DashboardOnboardingAction.Skip ->
                    AnalyticsTracker.mainRouter().newRoot(CriticalUpdateFactory.INSTANCE)

                is DashboardOnboardingAction.Previous ->
                    AnalyticsTracker.router(NavigatorType.MODAL).navigateTo(CreateAccountEmailFactory.INSTANCE)

                is DashboardOnboardingAction.Restart ->
                    AnalyticsTracker.mainRouter().newRoot(SetupFactory.INSTANCE)

                is DashboardOnboardingAction.Retry ->
                    AnalyticsTracker.open(TermsAndPrivacyFragmentFactory.INSTANCE)

                is DashboardOnboardingAction.Finish ->
                    AnalyticsTracker.mainRouter().navigateTo(CreateAccountEmailFactory.INSTANCE)

                is DashboardOnboardingAction.OpenDashboard -> {
                    // The dialog router is closed before the modal router's current screen is
                    // replaced with settings. Paywall below repeats this exact pair of calls.
                    AnalyticsTracker.router(NavigatorType.DIALOG).close()
                    AnalyticsTracker.router(NavigatorType.MODAL).replace(providerFactory.createSettings())
                }

                is DashboardOnboardingAction.Close ->
                    AnalyticsTracker.navigator().finishChain()

                // Sign-up opens the sheet in its sign-up form.
                is DashboardOnboardingAction.Start ->
                    AnalyticsTracker.open(OnboardingBottomSheetFactory(signup.SignUpMode.SIGN_UP))
            }

            is OnboardingAuthAction -> when (action) {
                is OnboardingAuthAction.ShowRegister ->
                    AnalyticsTracker.mainRouter().newRoot(SetupFactory.INSTANCE)

                is OnboardingAuthAction.ShowLogin ->
                    AnalyticsTracker.back()
            }

            is OnboardingStepAction -> when (action) {
                is OnboardingStepAction.Welcome -> {
                    // Goes back two screens
                    AnalyticsTracker.back()
                    AnalyticsTracker.back()
                }
                is OnboardingStepAction.Platform ->
                    AnalyticsTracker.mainRouter()
                        .navigateTo(CountrySelectScreen())
                is OnboardingStepAction.Website ->
                    AnalyticsTracker.mainRouter()
                        .navigateTo(CurrencyOrCsatScreen(0))
                is OnboardingStepAction.Paywall -> {
                    AnalyticsTracker.router(NavigatorType.DIALOG).close()
                    AnalyticsTracker.router(NavigatorType.MODAL).replace(providerFactory.createSettings())
                }
            }

            is OpenScreenAction -> when (action) {
                // Opens the same SetupFactory screen that ShowRegister and Restart use, but
                // through replace rather than newRoot.
                OpenScreenAction.OpenScreenDefault ->
                    AnalyticsTracker.mainRouter()
                        .replace(SetupFactory.INSTANCE)
                // Identical to ShowLogin: one back step.
                OpenScreenAction.OpenScreenEmpty ->
                    AnalyticsTracker.back()
                is OpenScreenAction.OpenPasswordScreen ->
                    AnalyticsTracker.mainRouter()
                        .navigateTo(
                            OnboardingCreateAccountPasswordScreen(action.email)
                        )
            }
        }
    }
}
