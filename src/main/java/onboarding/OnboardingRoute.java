/*
 * Empty abstract subtype of OnboardingEvent that adds no state or behavior.
 */
package onboarding;

public abstract class OnboardingRoute extends OnboardingEvent {
}
