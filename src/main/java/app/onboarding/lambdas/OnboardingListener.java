/*
 * Declares the callbacks an onboarding screen reports to: dismissal, a confirmed option, a changed
 * plan and a chosen step choice.
 */
package app.onboarding.lambdas;

import app.onboarding.OnboardingChoice;
import app.onboarding2.ChoiceChangeListener;
import app.onboarding2.ChoiceConfirmListener;

public interface OnboardingListener {
    public void onDismiss();

    public void onOptionSelected(ChoiceConfirmListener event);

    public void onPlanSelected(ChoiceChangeListener event);

    public void onStepSelected(OnboardingChoice event);
}
