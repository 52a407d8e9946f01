/*
 * View click handler that forwards every click to the fragment's onPurchaseButtonClicked,
 * whichever view was clicked.
 */
package app.inapps;

import android.view.View;

import com.ecwid.android.features.inapps.impl.main.InAppsFragment;

public final class PlanDetailsClickListener implements View.OnClickListener {
    public final InAppsFragment fragment;

    public PlanDetailsClickListener(InAppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        InAppsFragment.Companion companion = InAppsFragment.Companion;
        fragment.onPurchaseButtonClicked();
    }
}
