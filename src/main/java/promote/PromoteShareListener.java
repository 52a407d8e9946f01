/*
 * Handles a tap on the promote dialog's share option: it logs the tap, opens the sharing screen
 * for the product, and dismisses the dialog.
 */
package promote;

import android.view.View;

import app.api.AnalyticsTracker;
import app.navigation.ProductsSharingScreen;

import com.ecwid.android.ui.product.promote.ProductPromoteDialogFragment;

import res.R;

public final class PromoteShareListener implements View.OnClickListener {
    public final ProductPromoteDialogFragment fragment;

    public PromoteShareListener(ProductPromoteDialogFragment productPromoteDialogFragment) {
        this.fragment = productPromoteDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PromoteDialogState promoteDialogState = this.fragment.state;
        promoteDialogState.logSink.logButtonClick(R.string.product_details_promote_share);
        if (promoteDialogState.fragment != null) {
            long productId = promoteDialogState.fragment.getProductId();
            AnalyticsTracker.INSTANCE.getClass();
            // Unlike the other promote options, this opens through AnalyticsTracker.open directly
            // rather than a modal navigator.
            AnalyticsTracker.open(new ProductsSharingScreen(productId));
        }
        if (promoteDialogState.fragment != null) {
            promoteDialogState.fragment.dismiss();
        }
    }
}
