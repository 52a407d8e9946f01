/*
 * Click handler that logs the business info and regional settings button through the store
 * presenter's logger, then opens the business info screen modally.
 */
package app.settings.store;

import android.view.View;

import com.ecwid.android.ui.settings.StoreFragment;

import app.api.AnalyticsTracker;
import app.modal2.NavigatorType;
import com.ionos.ecommerce.R;
import app.screens.BusinessInfoScreen;

public final class BusinessInfoClickListener implements View.OnClickListener {
    public final StoreFragment fragment;

    public BusinessInfoClickListener(StoreFragment storeFragment) {
        this.fragment = storeFragment;
    }

    @Override
    public final void onClick(View view) {
        StorePresenter presenter = fragment.presenter;
        // The string resource id serves as the logged button identifier.
        presenter.logger.logButtonClick(R.string.settings_business_info_and_regional);
        AnalyticsTracker.navigator(NavigatorType.MODAL).navigate(new BusinessInfoScreen());
    }
}
