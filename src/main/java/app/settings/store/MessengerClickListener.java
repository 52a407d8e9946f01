/*
 * Click handler for the Messenger sales channel. When the store presenter has a view, it logs the
 * click and tries to open the Messenger app. It falls back to a web page built from the page id in
 * the current account settings.
 */
package app.settings.store;

import android.view.View;

import com.ecwid.android.ui.settings.StoreFragment;

import app.merchant.FbMessengerSettings;
import com.ionos.ecommerce.R;
import app.profile3.AccountSettingsManager;

public final class MessengerClickListener implements View.OnClickListener {
    public final StoreFragment fragment;

    public MessengerClickListener(StoreFragment storeFragment) {
        this.fragment = storeFragment;
    }

    @Override
    public final void onClick(View view) {
        StorePresenter presenter = fragment.presenter;
        StoreView storeView = presenter.view;
        // With no attached view nothing happens, not even logging.
        if (storeView != null) {
            presenter.logger.logButtonClick(R.string.sales_channels_fb_messenger_title);
            FbMessengerSettings fbMessengerSettings = AccountSettingsManager.currentSettings.getFbMessengerSettings();
            // Falls back to the web page when the Messenger app is missing or fails to open
            if (storeView.isMessengerInstalled() ? !storeView.openMessenger() : true) {
                storeView.openAdminUrl("https://m.facebook.com/messages/?pageID=" + fbMessengerSettings.pageId);
            }
        }
    }
}
