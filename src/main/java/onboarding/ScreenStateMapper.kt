/*
 * Lifts a reducer of OnboardingSetupViewState to the whole OnboardingViewState by running it on
 * the setup field only. This is how ContentStateUpdater, ScreenStateUpdater and ViewModelUpdater
 * can be applied to the full view state.
 */
package onboarding

class ScreenStateMapper(private val function: (OnboardingSetupViewState) -> OnboardingSetupViewState) :
    (OnboardingViewState) -> OnboardingViewState {
    override fun invoke(state: OnboardingViewState) =
        state.copy(setup = function(state.setup))
}
