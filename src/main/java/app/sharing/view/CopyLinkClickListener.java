/*
 * Copies the product's resolved URL to the clipboard as plain text and shows a short confirmation
 * toast.
 */
package app.sharing.view;

import android.content.ClipData;
import android.view.View;
import android.widget.Toast;

import app.profile3.AccountSettingsManager;

import com.ecwid.android.data.products.objects.Product;
import com.ecwid.android.ui.product.sharing.view.SharingView;

import res.R;

public final class CopyLinkClickListener implements View.OnClickListener {
    public final SharingView sharingView;

    public CopyLinkClickListener(final SharingView sharingView) {
        this.sharingView = sharingView;
    }

    @Override
    public final void onClick(View view) {
        SharingView sharingView = this.sharingView;
        Product product = sharingView.product;
        // If the view has no product bound, the click does nothing.
        if (product != null) {
            sharingView.appConfig.getClass();
            // The URL comes from the product, resolved against the current account settings' store
            // URL. The clip label is an empty string.
            ClipData newPlainText = ClipData.newPlainText("", product.resolveImageUrl(AccountSettingsManager.currentSettings.getStoreUrl()));
            sharingView.clipboardManager.setPrimaryClip(newPlainText);
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(sharingView.getContext(), R.string.product_share_link_copied, 0).show();
        }
    }
}
