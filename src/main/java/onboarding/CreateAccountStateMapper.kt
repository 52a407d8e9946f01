/*
 * Swaps in the held createAccount state as a whole, while login and setup pass through unchanged.
 */
package onboarding

internal class CreateAccountStateMapper(
    private val createAccount: OnboardingCreateAccountViewState
) : (OnboardingViewState) -> OnboardingViewState {

    override fun invoke(state: OnboardingViewState): OnboardingViewState {
        return state.copy(createAccount = createAccount)
    }
}
