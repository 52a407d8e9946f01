/*
 * Handles a tap on the promote dialog's free-shipping option: it logs the tap, opens the product's
 * shipping option screen modally, and dismisses the dialog.
 */
package promote;

import android.view.View;

import app.api.AnalyticsTracker;
import app.modal2.NavigatorType;
import app.navigation.ProductShippingOptionScreen;

import com.ecwid.android.ui.product.promote.ProductPromoteDialogFragment;

import res.R;

public final class PromoteFreeShippingListener implements View.OnClickListener {
    public final ProductPromoteDialogFragment fragment;

    public PromoteFreeShippingListener(ProductPromoteDialogFragment productPromoteDialogFragment) {
        this.fragment = productPromoteDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PromoteDialogState promoteDialogState = this.fragment.state;
        promoteDialogState.logSink.logButtonClick(R.string.product_details_promote_enable_free_shipping);
        // Both the navigation and the dismissal use the fragment stored in the dialog state; with
        // a null fragment the tap is only logged.
        if (promoteDialogState.fragment != null) {
            long productId = promoteDialogState.fragment.getProductId();
            AnalyticsTracker.INSTANCE.getClass();
            AnalyticsTracker.forType(NavigatorType.MODAL).open(new ProductShippingOptionScreen(productId, true));
        }
        if (promoteDialogState.fragment != null) {
            promoteDialogState.fragment.dismiss();
        }
    }
}
