/*
 * Handles a tap on the promote dialog's compare-to-price option: it logs the tap, opens the
 * product's pricing screen modally, and dismisses the dialog.
 */
package promote;

import android.view.View;

import app.api.AnalyticsTracker;
import app.modal2.NavigatorType;
import app.screens.ProductPricingScreen;

import com.ecwid.android.ui.product.promote.ProductPromoteDialogFragment;

import res.R;

public final class PromoteCompareToPriceListener implements View.OnClickListener {
    public final ProductPromoteDialogFragment fragment;

    public PromoteCompareToPriceListener(ProductPromoteDialogFragment productPromoteDialogFragment) {
        this.fragment = productPromoteDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PromoteDialogState promoteDialogState = this.fragment.state;
        promoteDialogState.logSink.logButtonClick(R.string.product_details_promote_set_compare_to_price);
        // The fragment held by the shared dialog state, not this listener's own field, supplies
        // the product id and is dismissed; when the state has no fragment, nothing opens and
        // nothing is dismissed.
        if (promoteDialogState.fragment != null) {
            long productId = promoteDialogState.fragment.getProductId();
            AnalyticsTracker.INSTANCE.getClass();
            AnalyticsTracker.forType(NavigatorType.MODAL).open(new ProductPricingScreen(productId, false));
        }
        if (promoteDialogState.fragment != null) {
            promoteDialogState.fragment.dismiss();
        }
    }
}
