/*
 * Describes StorefrontActivity opened for one product: b builds an explicit Intent and puts the
 * product URL string under "product_url".
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import com.ecwid.android.ui.storefront.view.StorefrontActivity;

public final class StorefrontProductScreen implements wc0.a_2 {
    public final String productUrl;

    public StorefrontProductScreen(String productUrl) {
        super();
        this.productUrl = productUrl;
    }

    @Override
    public final Intent b(Context context) {
        Intent intent = new Intent(context, StorefrontActivity.class);
        // A null URL is still put as an extra, so the activity finds the key present with a null
        // value.
        intent.putExtra("product_url", this.productUrl);
        return intent;
    }

    @Override
    public final String c() {
        return com.github.terrakok.cicerone.Screen.DefaultImpls.getScreenKey(this);
    }
}
