/*
 * Click handler that logs the online store button through the presenter's logger and opens the
 * shared WebsiteAndStorefrontScreen instance in the modal navigator.
 */
package app.settings.store;

import android.view.View;

import com.ecwid.android.ui.settings.StoreFragment;

import app.api.AnalyticsTracker;
import app.modal2.NavigatorType;
import com.ionos.ecommerce.R;
import app.di4.WebsiteAndStorefrontScreen;

public final class OnlineStoreClickListener implements View.OnClickListener {
    public final StoreFragment fragment;

    public OnlineStoreClickListener(StoreFragment storeFragment) {
        this.fragment = storeFragment;
    }

    @Override
    public final void onClick(View view) {
        StorePresenter presenter = fragment.presenter;
        presenter.logger.logButtonClick(R.string.settings_online_store);
        // The screen is a single shared instance, so every click navigates to the same object.
        AnalyticsTracker.navigator(NavigatorType.MODAL).navigate(WebsiteAndStorefrontScreen.INSTANCE);
    }
}
