/*
 * Click listener that calls the fragment's summary listener with no arguments.
 */
package app.onboarding.summary;

import android.view.View;

import com.ecwid.android.ui.onboarding.mvi.setup.step.summary.OnboardingSetupStepFinalFragment;

import app.onboarding2.FinalStepListener;

public final class SummaryCallbackClickListener implements View.OnClickListener {
    public final OnboardingSetupStepFinalFragment fragment;

    public SummaryCallbackClickListener(OnboardingSetupStepFinalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Looked up on every click; a null listener makes the click a no-op.
        FinalStepListener summaryListener = this.fragment.getSummaryListener();
        if (summaryListener != null) {
            summaryListener.invoke();
        }
    }
}
