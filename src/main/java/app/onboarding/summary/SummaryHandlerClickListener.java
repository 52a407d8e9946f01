/*
 * Click listener that calls the fragment's navigator, fetched at click time, and does nothing
 * while the fragment has none, like the other summary click listeners.
 */
package app.onboarding.summary;

import android.view.View;

import com.ecwid.android.ui.onboarding.mvi.setup.step.summary.OnboardingSetupStepFinalFragment;

import app.onboarding2.FinalStepNavigator;

public final class SummaryHandlerClickListener implements View.OnClickListener {
    public final OnboardingSetupStepFinalFragment fragment;

    public SummaryHandlerClickListener(OnboardingSetupStepFinalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FinalStepNavigator navigator = this.fragment.getNavigator();
        if (navigator != null) {
            navigator.invoke();
        }
    }
}
