/*
 * A setup-state reducer that overwrites stepInfo with the given value and keeps every other field.
 */
package onboarding

class ContentStateUpdater(private val stepInfo: OnboardingStepInfo) :
    (OnboardingSetupViewState) -> OnboardingSetupViewState {
    override fun invoke(state: OnboardingSetupViewState) =
        state.copy(stepInfo = stepInfo)
}
