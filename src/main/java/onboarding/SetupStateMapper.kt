/*
 * Replaces regional settings outright with the country and currency carried by an
 * UpdateCountryAndCurrency action.
 */
package onboarding

internal class SetupStateMapper(
    private val setup: OnboardingAction2.UpdateCountryAndCurrency
) : (OnboardingRegionalSettings) -> OnboardingRegionalSettings {

    override fun invoke(regional: OnboardingRegionalSettings): OnboardingRegionalSettings {
        return OnboardingRegionalSettings(setup.country, setup.currency)
    }

}
