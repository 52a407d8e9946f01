/*
 * Sets buttonsExpanded in the login state from the ExpandButtons flag, and other login fields are
 * kept.
 */
package onboarding

internal class LoginStateMapper(
    private val expand: StateUpdateAction.ExpandButtons
) : (OnboardingLoginViewState) -> OnboardingLoginViewState {

    override fun invoke(login: OnboardingLoginViewState): OnboardingLoginViewState {
        return login.copy(buttonsExpanded = expand.expand)
    }
}
