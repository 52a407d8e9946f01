/*
 * Replaces only the choices in setup data and keeps its regional settings unchanged.
 */
package onboarding

class ChoicesUpdateLambda(private val choices: OnboardingSetupChoices) : (OnboardingSetupData) -> OnboardingSetupData {
    override fun invoke(state: OnboardingSetupData): OnboardingSetupData =
        state.copy(
            choices = choices
        )
}
