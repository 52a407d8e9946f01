/*
 * View click handler bound to one InAppsFragment that calls the fragment's setupLayout on each
 * click.
 */
package app.inapps;

import android.view.View;

import com.ecwid.android.features.inapps.impl.main.InAppsFragment;

public final class BillingHelpClickListener implements View.OnClickListener {

    public final InAppsFragment fragment;

    public BillingHelpClickListener(InAppsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The clicked view is ignored, so every view wired to this listener triggers the same
     * relayout.
     */
    @Override
    public final void onClick(View it) {
        InAppsFragment.Companion companion = InAppsFragment.Companion;
        fragment.setupLayout();
    }
}
