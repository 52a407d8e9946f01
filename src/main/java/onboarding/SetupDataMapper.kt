/*
 * Returns a copy of setup data whose choices are replaced by the stored ones.
 */
package onboarding

class SetupDataMapper(private val setupState: OnboardingSetupChoices) : (OnboardingSetupData) -> OnboardingSetupData {
    override fun invoke(data: OnboardingSetupData) = data.copy(choices = setupState)
}
