/*
 * Groups onboarding sign-in, setup and view state, each defaulting to a new default instance.
 */
package onboarding

data class OnboardingState(val signInData: OnboardingSignInData = OnboardingSignInData(),
                           val setupData : OnboardingSetupData = OnboardingSetupData(),
                           val viewState : OnboardingViewState = OnboardingViewState()
)
