/*
 * An EventBus subscriber that, when account settings arrive, points a storefront activity's web
 * view at a URL and titles its toolbar with the store name. The URL comes from the activity
 * intent's product_url extra and falls back to the store URL from the settings. The chosen URL is
 * kept in productUrl.
 */
package app.storefront;

import android.content.Intent;
import android.os.BaseBundle;
import android.webkit.WebView;

import com.ecwid.android.component.toolbar.CustomTitledToolbar;
import com.ecwid.android.ui.storefront.view.StorefrontActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import app.binding.Bindable;
import app.profile.events.AccountSettingsUpdated;
import app.profile3.AccountSettings;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class StorefrontProductPresenter implements Bindable {
    public StorefrontActivity activity;
    public final AtomicBoolean subscribed = new AtomicBoolean(false);
    public String productUrl;

    public StorefrontProductPresenter() {
    }

    @Override
    public final void unregisterFromBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so the last posted AccountSettingsUpdated is delivered on registration even if it
     * was posted earlier.
     */
    @Subscribe(sticky = true)
    public final void onAccountSettingsLoaded(AccountSettingsUpdated event) {
        StorefrontActivity storefront = activity;

        // With no bound activity the event is ignored, and productUrl keeps its earlier value.
        if (storefront == null) {
            return;
        }

        AccountSettings accountSettings = event.accountSettings;
        Intent intent = storefront.getIntent();
        BaseBundle bundle = intent != null ? intent.getExtras() : null;
        // A missing intent, extras bundle or product_url key all end up as null, which triggers
        // the store URL fallback.
        String url = bundle != null ? bundle.getString("product_url") : null;

        if (url == null) {
            url = accountSettings.getStoreUrl();
        }

        productUrl = url;
        String storeName = accountSettings.getStoreName();
        CustomTitledToolbar toolbar = storefront.toolbar;
        (toolbar == null ? null : toolbar).setTitle_(storeName);
        WebView webView = storefront.webView;
        (webView != null ? webView : null).loadUrl(url);
    }
}
