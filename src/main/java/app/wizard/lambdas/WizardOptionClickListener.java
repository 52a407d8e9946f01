/*
 * Handles a click on a wizard option by asking the page fragment's navigator to open a link in the
 * fragment's activity.
 */
package app.wizard.lambdas;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ecwid.android.ui.dashboard.wizard.productwizard.view.pages.WizardPageFragment;

import app.wizard.steps.WizardStepConfig;

import app.wizard.WizardNavigator;

public final class WizardOptionClickListener implements android.view.View.OnClickListener {
    public final WizardStepConfig option;
    public final WizardPageFragment fragment;
    /**
     * May be null; it is captured once, so the link target is fixed when the listener is built.
     */
    public final String customText;

    public WizardOptionClickListener(WizardStepConfig option, WizardPageFragment fragment, String customText) {

        this.option = option;
        this.fragment = fragment;
        this.customText = customText;
    }

    @Override
    public final void onClick(final View v) {
        WizardStepConfig option = this.option;
        // An image-only option ignores the click, and the navigator is never called.
        if (!option.getImageOnly()) {
            WizardPageFragment fragment = this.fragment;
            WizardNavigator navigator = fragment.navigator;
            // requireActivity throws IllegalStateException if the fragment is no longer attached
            // when the click arrives.
            FragmentActivity activity = fragment.requireActivity();
            String customText = this.customText;
            // A null customText falls back to the option's web page.
            navigator.onLinkClick(activity, customText == null ? option.getWebUrl() : customText);
        }
    }
}
