/*
 * Immutable state for the onboarding login screen, made of four flags: buttons expanded, QR
 * loading, Google loading and scanner open. The no-arg constructor sets all four to false. copy
 * builds a changed state that takes the new values except where the mask says to keep the old
 * ones. equals and hashCode use all four flags.
 */
package onboarding;

import ui.motion.BooleanHashUtils;

public final class OnboardingLoginViewState {
    public final boolean buttonsExpanded;
    public final boolean googleLoading;
    public final boolean isScannerOpened;
    public final boolean qrLoading;

    public OnboardingLoginViewState() {
        this(false, false, false, false);
    }

    public OnboardingLoginViewState(boolean buttonsExpanded, boolean qrLoading, boolean googleLoading, boolean isScannerOpened) {
        this.buttonsExpanded = buttonsExpanded;
        this.qrLoading = qrLoading;
        this.googleLoading = googleLoading;
        this.isScannerOpened = isScannerOpened;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnboardingLoginViewState)) {
            return false;
        }
        OnboardingLoginViewState onboardingLoginViewState = (OnboardingLoginViewState) obj;
        return this.buttonsExpanded == onboardingLoginViewState.buttonsExpanded && this.qrLoading == onboardingLoginViewState.qrLoading && this.googleLoading == onboardingLoginViewState.googleLoading && this.isScannerOpened == onboardingLoginViewState.isScannerOpened;
    }

    @Override
    public final int hashCode() {
        // Folds buttonsExpanded, qrLoading and googleLoading in that order through
        // BooleanHashUtils with multiplier 31, then adds isScannerOpened's hash unmultiplied.
        return Boolean.hashCode(this.isScannerOpened) + BooleanHashUtils.combineBooleanHash(BooleanHashUtils.combineBooleanHash(Boolean.hashCode(this.buttonsExpanded) * 31, 31, this.qrLoading), 31, this.googleLoading);
    }

    @Override
    public final String toString() {
        return "OnboardingLoginViewState(buttonsExpanded=" + this.buttonsExpanded + ", qrLoading=" + this.qrLoading + ", googleLoading=" + this.googleLoading + ", isScannerOpened=" + this.isScannerOpened + ")";
    }

    // Copies the state; each set bit in mask keeps the matching value of the given state.
    public static OnboardingLoginViewState copy(OnboardingLoginViewState onboardingLoginViewState, boolean buttonsExpanded, boolean qrLoading, boolean googleLoading, boolean isScannerOpened, int mask) {
        // Bit 1 keeps buttonsExpanded, 2 keeps qrLoading, 4 keeps googleLoading and 8 keeps
        // isScannerOpened. For example, mask 13 (1+4+8) keeps everything except qrLoading, so only
        // the passed qrLoading takes effect. Mask 0 uses every passed value.
        if ((mask & 1) != 0) {
            buttonsExpanded = onboardingLoginViewState.buttonsExpanded;
        }
        if ((mask & 2) != 0) {
            qrLoading = onboardingLoginViewState.qrLoading;
        }
        if ((mask & 4) != 0) {
            googleLoading = onboardingLoginViewState.googleLoading;
        }
        if ((mask & 8) != 0) {
            isScannerOpened = onboardingLoginViewState.isScannerOpened;
        }
        return new OnboardingLoginViewState(buttonsExpanded, qrLoading, googleLoading, isScannerOpened);
    }
}
