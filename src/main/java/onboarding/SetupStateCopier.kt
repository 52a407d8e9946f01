/*
 * Builds new regional settings that keep the current country but take the currency from an
 * UpdateCurrency action.
 */
package onboarding

internal class SetupStateCopier(
    private val setup: OnboardingAction2.UpdateCurrency
) : (OnboardingRegionalSettings) -> OnboardingRegionalSettings {

    override fun invoke(regional: OnboardingRegionalSettings): OnboardingRegionalSettings {
        return OnboardingRegionalSettings(regional.country, setup.currencies)
    }
}
