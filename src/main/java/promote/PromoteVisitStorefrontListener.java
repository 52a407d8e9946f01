/*
 * Handles a tap on the promote dialog's visit-storefront option: it logs the tap, opens the
 * storefront screen for the product, and dismisses the dialog.
 */
package promote;

import android.view.View;

import app.api.AnalyticsTracker;
import app.modal2.NavigatorType;
import app.navigation.StorefrontProductScreen;

import com.ecwid.android.data.products.objects.Product;
import com.ecwid.android.ui.product.promote.ProductPromoteDialogFragment;

import res.R;

public final class PromoteVisitStorefrontListener implements View.OnClickListener {
    public final ProductPromoteDialogFragment fragment;

    public PromoteVisitStorefrontListener(ProductPromoteDialogFragment productPromoteDialogFragment) {
        this.fragment = productPromoteDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PromoteDialogState promoteDialogState = this.fragment.state;
        promoteDialogState.logSink.logButtonClick(R.string.product_details_promote_visit_storefront);
        Product product = promoteDialogState.product;
        // Navigation needs both a product and a non-null getImageUrl value; that string is what
        // the storefront screen receives.
        if (product != null) {
            String str = product.getImageUrl();
            if (str != null) {
                AnalyticsTracker.INSTANCE.getClass();
                AnalyticsTracker.forType(NavigatorType.MODAL).open(new StorefrontProductScreen(str));
            }
        }
        // Dismissal does not depend on navigation, so the dialog closes even when no product or
        // string was available.
        if (promoteDialogState.fragment != null) {
            promoteDialogState.fragment.dismiss();
        }
    }
}
