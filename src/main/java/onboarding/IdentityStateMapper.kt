/*
 * Rebuilds create-account state, keeping email validity and password validity but setting the
 * third constructor argument to false.
 */
package onboarding

internal object IdentityStateMapper : (OnboardingCreateAccountViewState) -> OnboardingCreateAccountViewState {

    override fun invoke(createAccount: OnboardingCreateAccountViewState): OnboardingCreateAccountViewState {
        return OnboardingCreateAccountViewState(
            createAccount.emailValidity,
            createAccount.isPasswordValid,
            false
        )
    }
}
