/*
 * Actions that name four setup steps: welcome, website, platform and paywall. Each is a stateless
 * singleton reached through INSTANCE and compared by identity.
 */
package onboarding;

public abstract class OnboardingStepAction extends OnboardingAction {

    public static final class Paywall extends OnboardingStepAction {
        public static final Paywall INSTANCE = new Paywall();
    }

    public static final class Platform extends OnboardingStepAction {
        public static final Platform INSTANCE = new Platform();
    }

    public static final class Welcome extends OnboardingStepAction {
        public static final Welcome INSTANCE = new Welcome();
    }

    public static final class Website extends OnboardingStepAction {
        public static final Website INSTANCE = new Website();
    }
}
