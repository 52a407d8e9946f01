/*
 * A closed set of actions for the dashboard onboarding flow. Most of them are stateless singletons
 * reached through INSTANCE; they don't override equals, so they compare by identity.
 * OpenBottomSheet carries a SignUpMode and acts as a value type: two instances are equal when they
 * hold the same mode reference, and its hash is the mode's hash. OpenDashboard overrides equals so
 * that every instance equals the singleton.
 */
package onboarding;

import signup.SignUpMode;

public abstract class DashboardOnboardingAction extends OnboardingAction {

    public static final class Close extends DashboardOnboardingAction {
        public static final Close INSTANCE = new Close();
    }

    public static final class Finish extends DashboardOnboardingAction {
        public static final Finish INSTANCE = new Finish();
    }

    public static final class Next extends DashboardOnboardingAction {
        public static final Next INSTANCE = new Next();
    }

    public static final class OpenBottomSheet extends DashboardOnboardingAction {
        public final SignUpMode type;

        public OpenBottomSheet(SignUpMode signUpMode) {
            this.type = signUpMode;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                // The mode is compared with ==, so two instances are equal only when both hold the
                // same mode reference.
                return (obj instanceof OpenBottomSheet) && this.type == ((OpenBottomSheet) obj).type;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Built with a null mode, this call throws NullPointerException.
            return this.type.hashCode();
        }

        @Override
        public final String toString() {
            // The printed name is OpenOnboardingBottomSheetDialog, not the class name.
            return "OpenOnboardingBottomSheetDialog(type=" + this.type + ")";
        }
    }

    public static final class OpenDashboard extends DashboardOnboardingAction {
        public static final OpenDashboard INSTANCE = new OpenDashboard();

        @Override
        public final boolean equals(Object obj) {
            // Any OpenDashboard instance counts as equal, not only INSTANCE, so a constant hash
            // keeps hashCode consistent with equals.
            return this == obj || (obj instanceof OpenDashboard);
        }

        @Override
        public final int hashCode() {
            return 1697143591;
        }

        @Override
        public final String toString() {
            return "OpenDashboard";
        }
    }

    public static final class Previous extends DashboardOnboardingAction {
        public static final Previous INSTANCE = new Previous();
    }

    public static final class Restart extends DashboardOnboardingAction {
        public static final Restart INSTANCE = new Restart();
    }

    public static final class Retry extends DashboardOnboardingAction {
        public static final Retry INSTANCE = new Retry();
    }

    public static final class Skip extends DashboardOnboardingAction {
        public static final Skip INSTANCE = new Skip();
    }

    public static final class Start extends DashboardOnboardingAction {
        public static final Start INSTANCE = new Start();
    }
}
