/*
 * Click handler that logs the websites button through the presenter's logger and opens the shared
 * WebsitesScreen instance in the modal navigator.
 */
package app.settings.store;

import android.view.View;

import com.ecwid.android.ui.settings.StoreFragment;

import app.api.AnalyticsTracker;
import app.modal2.NavigatorType;
import com.ionos.ecommerce.R;
import app.di4.WebsitesScreen;

public final class WebsitesClickListener implements View.OnClickListener {
    public final StoreFragment fragment;

    public WebsitesClickListener(StoreFragment storeFragment) {
        this.fragment = storeFragment;
    }

    @Override
    public final void onClick(View view) {
        StorePresenter presenter = fragment.presenter;
        // Logging runs before navigation on every click.
        presenter.logger.logButtonClick(R.string.Settings_Websites);
        AnalyticsTracker.navigator(NavigatorType.MODAL).navigate(WebsitesScreen.INSTANCE);
    }
}
