/*
 * Describes StorefrontActivity as a destination, with b adding an "is_starter_site" boolean extra
 * to an explicit Intent.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import com.ecwid.android.ui.storefront.view.StorefrontActivity;

public final class StorefrontStarterScreen implements wc0.a_2 {

    /**
     * The only constructor sets this to false, so the extra that b adds is always false.
     */
    public final boolean isStarterSite;

    public StorefrontStarterScreen() {
        super();
        this.isStarterSite = false;
    }

    @Override
    public final Intent b(Context context) {
        Intent intent = new Intent(context, StorefrontActivity.class);
        intent.putExtra("is_starter_site", this.isStarterSite);
        return intent;
    }

    @Override
    public final String c() {
        return com.github.terrakok.cicerone.Screen.DefaultImpls.getScreenKey(this);
    }
}
