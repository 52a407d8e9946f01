/*
 * Unlike ContentStateUpdater, which sets stepInfo outright, this computes the new stepInfo by
 * passing the current one to step.
 */
package onboarding

class ScreenStateUpdater(private val step: StepResetLambda) :
    (OnboardingSetupViewState) -> OnboardingSetupViewState {
    override fun invoke(state: OnboardingSetupViewState) =
        state.copy(stepInfo = step(state.stepInfo))
}
