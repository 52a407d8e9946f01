/*
 * Replaces the country in regional settings with the one from the held UpdateCountry action,
 * keeping the input's currency.
 */
package onboarding

class StepStateMapper(private val fragmentInfo: OnboardingAction2.UpdateCountry) : (OnboardingRegionalSettings) -> OnboardingRegionalSettings {

    override fun invoke(settings: OnboardingRegionalSettings): OnboardingRegionalSettings {
        return OnboardingRegionalSettings(country = fragmentInfo.country, currency = settings.currency)
    }
}
