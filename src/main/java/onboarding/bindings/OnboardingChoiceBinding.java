/*
 * View binding for two onboarding setup choices, where the first choice view is itself the layout
 * root.
 */
package onboarding.bindings;

import android.view.View;

import com.ecwid.android.ui.onboarding.widgets.OnboardingSetupChoiceView;

public final class OnboardingChoiceBinding implements androidx.viewbinding.ViewBinding {
    public final OnboardingSetupChoiceView secondChoice;
    public final OnboardingSetupChoiceView firstChoice;

    /**
     * The root argument is stored as firstChoice, so getRoot returns that same view.
     */
    public OnboardingChoiceBinding(OnboardingSetupChoiceView root, OnboardingSetupChoiceView secondChoice) {
        this.firstChoice = root;
        this.secondChoice = secondChoice;
    }

    @Override
    public final View getRoot() { return firstChoice; }
}
