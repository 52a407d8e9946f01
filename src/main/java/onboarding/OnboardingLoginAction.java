/*
 * Login-screen events under OnboardingDestination. Cancel and Dismiss are singletons compared by
 * identity. ShowError carries a message, and Submit carries the email and password. ShowError and
 * Submit don't override equals, so two instances with the same fields are still unequal.
 */
package onboarding;

public abstract class OnboardingLoginAction extends OnboardingDestination {

    public static final class Cancel extends OnboardingLoginAction {
        public static final Cancel INSTANCE = new Cancel();
    }

    public static final class Dismiss extends OnboardingLoginAction {
        public static final Dismiss INSTANCE = new Dismiss();
    }

    public static final class ShowError extends OnboardingLoginAction {
        public final String message;

        public ShowError(String message) {
            this.message = message;
        }
    }

    public static final class Submit extends OnboardingLoginAction {
        public final String email;
        public final String password;

        public Submit(String email, String password) {
            this.email = email;
            this.password = password;
        }
    }
}
