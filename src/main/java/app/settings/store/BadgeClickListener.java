/*
 * Opens the in-app purchase screen modally on click and tags the navigation with a source string
 * taken from the store fragment's badge state.
 */
package app.settings.store;

import android.view.View;

import com.ecwid.android.ui.settings.StoreFragment;

import app.api.AnalyticsTracker;
import app.modal2.NavigatorType;
import app.features.StoreFeature;
import app.session3.StoreBadgesViewModel;
import app.billing.di.InAppsScreen;

public final class BadgeClickListener implements View.OnClickListener {
    public final StoreFragment fragment;

    public BadgeClickListener(StoreFragment storeFragment) {
        this.fragment = storeFragment;
    }

    @Override
    public final void onClick(View view) {
        StoreFragment storeFragment = this.fragment;
        boolean billingBadgeVisible = storeFragment.badgesViewModel.getValue().getState().getValue().isBillingBadgeVisible();
        // The source is billing_and_plans_badge when the billing badge is visible at click time,
        // and store otherwise. The state is read fresh on each click.
        String source = billingBadgeVisible ? "billing_and_plans_badge" : "store";
        AnalyticsTracker.navigator(NavigatorType.MODAL).navigate(new InAppsScreen(source, StoreFeature.APP, null, 12));
    }
}
