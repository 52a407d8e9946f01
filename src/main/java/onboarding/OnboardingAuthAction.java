/*
 * Two onboarding auth actions, one for the login screen and one for the register screen. Each is a
 * stateless singleton compared by identity.
 */
package onboarding;

public abstract class OnboardingAuthAction extends OnboardingAction {

    public static final class ShowLogin extends OnboardingAuthAction {
        public static final ShowLogin INSTANCE = new ShowLogin();
    }

    public static final class ShowRegister extends OnboardingAuthAction {
        public static final ShowRegister INSTANCE = new ShowRegister();
    }
}
