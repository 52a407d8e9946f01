/*
 * On click, opens a new ClassNameRouteKey through AnalyticsTracker.
 */
package app.sharing.view;

import android.view.View;

import app.api.AnalyticsTracker;
import app.navigation.ClassNameRouteKey;

import com.ecwid.android.ui.product.sharing.view.SharingView;

public final class ShareEventClickListener implements View.OnClickListener {
    public final SharingView sharingView;

    public ShareEventClickListener(final SharingView sharingView) {
        this.sharingView = sharingView;
    }

    @Override
    public final void onClick(View view) {
        SharingView sharingView = this.sharingView;
        // The view's product must be set, because getProductId is called on it with no null check.
        long productId = sharingView.product.getProductId();
        ClassNameRouteKey route = new ClassNameRouteKey();
        AnalyticsTracker.open(route);
    }
}
