/*
 * Sets the login view state's scanner-opened flag from the action and keeps every other field.
 */
package onboarding

class SetupDataLambda(private val action: StateUpdateAction.SetScannerOpened) : (OnboardingLoginViewState) -> OnboardingLoginViewState {
    override fun invoke(state: OnboardingLoginViewState): OnboardingLoginViewState =
        state.copy(
            isScannerOpened = action.isOpened
        )
}
