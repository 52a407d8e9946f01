package app.settings.store;

import android.view.View;

import com.ecwid.android.ui.settings.StoreFragment;

import app.api.AnalyticsTracker;
import app.modal2.NavigatorType;
import app.resources.StringResources;
import app.screens.BusinessInfoScreen;

public final class BusinessInfoClickListener implements View.OnClickListener {
    public final StoreFragment fragment;

    public BusinessInfoClickListener(StoreFragment storeFragment) {
        this.fragment = storeFragment;
    }

    @Override
    public final void onClick(View view) {
        // Logs the tap, then opens the business info screen as a modal.
        StorePresenter presenter = fragment.presenter;
        presenter.logger.log(StringResources.settings_business_info_and_regional);
        AnalyticsTracker.navigator(NavigatorType.MODAL).navigate(new BusinessInfoScreen());
    }
}
