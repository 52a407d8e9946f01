/*
 * Defines the setup-flow actions that the reducer handles as OnboardingRoute subtypes: step moves,
 * choice refreshes and resets, regional settings, restore and the launch-loading flag.
 */
package onboarding

import app.onboarding.OnboardingChoice
import app.onboarding.OnboardingStep
import app.profile3.Country
import network.Currency

sealed class OnboardingAction2 : OnboardingRoute() {
    /**
     * returnFromFinal is copied into the step info, where computeNavigation uses it to enable Next
     * and show DONE.
     */
    data class SwitchToStep(val step: OnboardingStep, val returnFromFinal: Boolean) : OnboardingAction2()
    data class UpdateCurrency(val currencies: Currency) : OnboardingAction2()
    data class SetStoreBeingLaunched(val loading: Boolean) : OnboardingAction2()
    data class UpdateCountry(val country: Country) : OnboardingAction2()
    data class UpdateChoice(val choice: OnboardingChoice) : OnboardingAction2()
    /**
     * Clears or reloads the stored choice for parentStep.
     */
    data class ResetChoice(val parentStep: OnboardingStep) : OnboardingAction2()
    data class UpdateCountryAndCurrency(val country: Country, val currency: Currency) : OnboardingAction2()
    data class RestoreSetupData(val setupData: OnboardingSetupData, val isSkipped: Boolean) : OnboardingAction2()
}
