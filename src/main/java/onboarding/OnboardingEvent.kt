package onboarding

/**
 * What the onboarding screens hand to their store: login and account events, actions, routes, and the taps of the
 * sign-in bottom sheet below.
 */
abstract class OnboardingEvent {

    object SignInWithEmail : OnboardingEvent()

    object SignInWithGoogle : OnboardingEvent()

    object LoginWithQR : OnboardingEvent()

    object SignUpWithEmail : OnboardingEvent()

    object PrivacyPolicyClick : OnboardingEvent()

    object BackPressed : OnboardingEvent()
}
