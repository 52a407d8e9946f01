/*
 * Groups login, setup and create-account view state, and login starts with all four constructor
 * arguments false.
 */
package onboarding

data class OnboardingViewState(
    val login: OnboardingLoginViewState = OnboardingLoginViewState(false, false, false, false),
    val setup: OnboardingSetupViewState = OnboardingSetupViewState(),
    val createAccount: OnboardingCreateAccountViewState = OnboardingCreateAccountViewState()
)
