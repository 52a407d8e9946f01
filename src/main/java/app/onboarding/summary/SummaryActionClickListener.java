/*
 * Click listener that passes the onboarding step it was built with to the fragment's choice
 * listener.
 */
package app.onboarding.summary;

import android.view.View;

import com.ecwid.android.ui.onboarding.mvi.setup.step.summary.OnboardingSetupStepFinalFragment;

import app.onboarding2.FinalStepCallback;
import app.onboarding.OnboardingStep;

public final class SummaryActionClickListener implements View.OnClickListener {
    public final OnboardingSetupStepFinalFragment fragment;
    public final OnboardingStep item;

    public SummaryActionClickListener(OnboardingSetupStepFinalFragment fragment, OnboardingStep item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The listener is fetched on each click, so one set after construction is used, and a
        // click does nothing while none is set.
        FinalStepCallback choiceListener = this.fragment.getChoiceListener();
        if (choiceListener != null) {
            choiceListener.invoke(this.item);
        }
    }
}
