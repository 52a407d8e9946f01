/*
 * Opens the product's resolved URL in whichever app handles ACTION_VIEW for it.
 */
package app.sharing.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.profile3.AccountSettingsManager;

import com.ecwid.android.data.products.objects.Product;
import com.ecwid.android.ui.product.sharing.view.SharingView;

public final class ViewLinkClickListener implements View.OnClickListener {
    public final SharingView sharingView;

    public ViewLinkClickListener(final SharingView sharingView) {
        this.sharingView = sharingView;
    }

    @Override
    public final void onClick(View view) {
        SharingView sharingView = this.sharingView;
        Product product = sharingView.product;
        sharingView.appConfig.getClass();
        // The product must be set, because resolveImageUrl is called on it without a null check.
        String imageUrl = product.resolveImageUrl(AccountSettingsManager.currentSettings.getStoreUrl());
        // A null URL leaves nothing to open, so the click is ignored.
        if (imageUrl == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(imageUrl));
        Context context = sharingView.getContext();
        context.getClass();
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the view's context is not an
        // Activity.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
