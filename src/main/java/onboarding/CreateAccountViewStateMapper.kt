/*
 * Returns the view state with createAccount replaced by the captured value, and other parts kept.
 */
package onboarding

internal class CreateAccountViewStateMapper(
    private val createAccount: OnboardingCreateAccountViewState
) : (OnboardingViewState) -> OnboardingViewState {

    override fun invoke(state: OnboardingViewState): OnboardingViewState {
        return state.copy(createAccount = createAccount)
    }
}
