/*
 * A setup-state reducer that copies the action's loading flag into isStoreBeingLaunched. The rest
 * of the state is unchanged, so applying it twice with the same action gives the same result.
 */
package onboarding

class ViewModelUpdater(
    private val action: OnboardingAction2.SetStoreBeingLaunched
) : (OnboardingSetupViewState) -> OnboardingSetupViewState {

    override fun invoke(state: OnboardingSetupViewState): OnboardingSetupViewState {
        return state.copy(
            isStoreBeingLaunched = action.loading
        )
    }
}
