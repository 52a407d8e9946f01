/*
 * Copies a login view state with qrLoading taken from the held UpdateBranchLoading action; other
 * fields are kept.
 */
package onboarding

class SetupViewStateMapper(private val viewStateSource: StateUpdateAction.UpdateBranchLoading) : (OnboardingLoginViewState) -> OnboardingLoginViewState {
    override fun invoke(state: OnboardingLoginViewState): OnboardingLoginViewState {
        return state.copy(qrLoading = viewStateSource.loading)
    }
}
