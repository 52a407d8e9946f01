/*
 * Click handler that records the billing-and-plans button through the store presenter's logger,
 * then opens the billing settings screen in the modal navigator.
 */
package app.settings.store;

import android.view.View;

import com.ecwid.android.ui.settings.StoreFragment;

import app.api.AnalyticsTracker;
import app.modal2.NavigatorType;
import com.ionos.ecommerce.R;
import app.screens.BillingSettingsScreen;

public final class BillingClickListener implements View.OnClickListener {
    public final StoreFragment fragment;

    public BillingClickListener(StoreFragment storeFragment) {
        this.fragment = storeFragment;
    }

    @Override
    public final void onClick(View view) {
        StorePresenter presenter = fragment.presenter;
        // Logging comes first, so the click is recorded before navigation starts.
        presenter.logger.logButtonClick(R.string.account_settings_billing_and_plans);
        AnalyticsTracker.navigator(NavigatorType.MODAL).navigate(new BillingSettingsScreen());
    }
}
