/*
 * Lifts a login-state function to the whole view state, applying it to login and copying the
 * result back.
 */
package onboarding

internal class ViewStateTransformer(
    private val function: (OnboardingLoginViewState) -> OnboardingLoginViewState
) : (OnboardingViewState) -> OnboardingViewState {

    override fun invoke(state: OnboardingViewState): OnboardingViewState {
        return state.copy(login = function(state.login))
    }
}
