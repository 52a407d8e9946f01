/*
 * Click handler for a website and storefront action. It passes the ReceiptEvent captured at
 * construction to the fragment's presenter, which is read at click time, and ignores the clicked
 * view.
 */
package app.ui.actions2;

import android.view.View;

import app.navigation2.ReceiptEvent;

import com.ecwid.android.features.sitesettings.ui.websitestorefront.view.WebsiteAndStorefrontFragment;

public final class WebsiteActionClickListener implements View.OnClickListener {
    public final WebsiteAndStorefrontFragment fragment;
    public final ReceiptEvent action;

    public WebsiteActionClickListener(WebsiteAndStorefrontFragment fragment, ReceiptEvent action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.presenter.onAction(this.action);
    }
}
