/*
 * On click, dismisses the sharing dialog if a close listener is set, then opens the product
 * gallery sharing screen on the modal navigator for the view's product.
 */
package app.sharing.view;

import android.view.View;

import app.api.AnalyticsTracker;
import app.modal2.NavigatorType;
import app.screens.ProductGallerySharingScreen;

import com.ecwid.android.ui.product.sharing.view.ProductsSharingDialogFragment;
import com.ecwid.android.ui.product.sharing.view.SharingView;

public final class ViewCloseClickListener implements View.OnClickListener {
    public final SharingView sharingView;

    public ViewCloseClickListener(final SharingView sharingView) {
        this.sharingView = sharingView;
    }

    @Override
    public final void onClick(View view) {
        SharingView sharingView = this.sharingView;
        SharingView.OnCloseListener closeListener = sharingView.closeListener;
        if (closeListener != null) {
            // The cast assumes any close listener is a SharingDismissListener; a listener of any
            // other type throws ClassCastException.
            SharingDismissListener dismissListener = (SharingDismissListener) closeListener;
            ProductsSharingDialogFragment.Companion companion = ProductsSharingDialogFragment.Companion;
            // dismissAllowingStateLoss lets the dismissal go through even after the fragment's
            // state has been saved.
            dismissListener.fragment.dismissAllowingStateLoss();
        }
        // This step runs whether or not a listener was set, and the view's product must be
        // non-null.
        long productId = sharingView.product.getProductId();
        AnalyticsTracker.INSTANCE.getClass();
        AnalyticsTracker.forNavigator(NavigatorType.MODAL).open(new ProductGallerySharingScreen(productId));
    }
}
