package onboarding;

/**
 * Adds nothing to OnboardingEvent; dashboard, auth and step actions extend it.
 */
public abstract class OnboardingAction extends OnboardingEvent {
}
