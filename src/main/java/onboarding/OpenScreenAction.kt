/*
 * Navigation events that open an empty screen, a default screen, or the password screen for an
 * email.
 */
package onboarding

internal sealed class OpenScreenAction : OnboardingNavigationEvent() {
    object OpenScreenEmpty : OpenScreenAction()
    data class OpenPasswordScreen(val email: String) : OpenScreenAction()
    object OpenScreenDefault : OpenScreenAction()
}
