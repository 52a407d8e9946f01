/*
 * Replaces the create-account part of the view state with the given one and keeps the rest.
 */
package onboarding

class ValueLambda(private val viewState: OnboardingCreateAccountViewState) : (OnboardingViewState) -> OnboardingViewState {
    override fun invoke(state: OnboardingViewState): OnboardingViewState =
        state.copy(
            createAccount = viewState
        )
}
