/*
 * Immutable view state for the create-account screen: email validity, password validity and a
 * loading flag. Both default constructors give VALID email, a valid password and not loading.
 * equals compares emailValidity by reference and the two booleans by value.
 */
package onboarding;

import ui.motion.BooleanHashUtils;

public final class OnboardingCreateAccountViewState {
    public final FieldValidity emailValidity;
    public final boolean isLoading;
    public final boolean isPasswordValid;

    public OnboardingCreateAccountViewState() {
        // Delegates to the int constructor, whose argument is never read.
        this(0);
    }

    public OnboardingCreateAccountViewState(FieldValidity emailValidity, boolean isPasswordValid, boolean isLoading) {
        this.emailValidity = emailValidity;
        this.isPasswordValid = isPasswordValid;
        this.isLoading = isLoading;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnboardingCreateAccountViewState)) {
            return false;
        }
        OnboardingCreateAccountViewState onboardingCreateAccountViewState = (OnboardingCreateAccountViewState) obj;
        return this.emailValidity == onboardingCreateAccountViewState.emailValidity && this.isPasswordValid == onboardingCreateAccountViewState.isPasswordValid && this.isLoading == onboardingCreateAccountViewState.isLoading;
    }

    @Override
    public final int hashCode() {
        // Hashes emailValidity first, folds in isPasswordValid through BooleanHashUtils, then adds
        // isLoading's hash. A null emailValidity throws here.
        return Boolean.hashCode(this.isLoading) + BooleanHashUtils.combineBooleanHash(this.emailValidity.hashCode() * 31, 31, this.isPasswordValid);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The FieldValidity value is printed under the label isEmailValid.
        sb.append("OnboardingCreateAccountViewState(isEmailValid=");
        sb.append(this.emailValidity);
        sb.append(", isPasswordValid=");
        sb.append(this.isPasswordValid);
        sb.append(", isLoading=");
        return sb.append(this.isLoading).append(")").toString();
    }

    public OnboardingCreateAccountViewState(int ignored) {
        this(FieldValidity.VALID, true, false);
    }
}
