/*
 * Empty abstract subtype of OnboardingEvent; the login actions extend it.
 */
package onboarding;

public abstract class OnboardingDestination extends OnboardingEvent {
}
