/*
 * Declares the setters of an onboarding summary step: two for the data it shows (setup choices and
 * regional settings) and three for the same callback types that the summary click listeners read
 * from the fragment.
 */
package app.onboarding.summary;

import onboarding.OnboardingRegionalSettings;
import onboarding.OnboardingSetupChoices;

import app.onboarding2.FinalStepCallback;
import app.onboarding2.FinalStepListener;
import app.onboarding2.FinalStepNavigator;

public interface SummaryStepCallbacks {
    void setDetails(OnboardingSetupChoices onboardingSetupChoices);

    void setHeader(OnboardingRegionalSettings onboardingRegionalSettings);

    void setItemAction(FinalStepCallback finalStepCallback);

    void setPrimaryAction(FinalStepListener finalStepListener);

    void setSecondaryAction(FinalStepNavigator finalStepNavigator);
}
