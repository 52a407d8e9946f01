/*
 * Sets the login state's googleLoading to the action's loading flag, and all other login fields
 * stay unchanged.
 */
package onboarding

internal class AccountSettingsMapper(
    private val settings: StateUpdateAction.UpdateGoogleLoading
) : (OnboardingLoginViewState) -> OnboardingLoginViewState {

    override fun invoke(login: OnboardingLoginViewState): OnboardingLoginViewState {
        return login.copy(googleLoading = settings.loading)
    }
}
