package onboarding;

/**
 * Adds nothing to OnboardingEvent; dashboard, auth and step actions extend it.
 * The setup screen's own actions below are singletons compared by identity (read from Kotlin as
 * OnboardingAction.Continue etc.).
 */
public abstract class OnboardingAction extends OnboardingEvent {

    /** Setup screen laid out again on a step other than the paywall. */
    public static final OnboardingAction Continue = new Named("Continue");

    /** Setup screen laid out again after coming back from the final step. */
    public static final OnboardingAction BackFromFinal = new Named("BackFromFinal");

    /** Setup screen laid out again on the paywall step. */
    public static final OnboardingAction ShowPaywall = new Named("ShowPaywall");

    /** A product was picked during setup. */
    public static final OnboardingAction ProductSelected = new Named("ProductSelected");

    private static final class Named extends OnboardingAction {
        private final String name;

        Named(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
