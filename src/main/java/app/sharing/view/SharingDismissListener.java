/*
 * Carries the sharing dialog fragment as a close listener and has no behaviour of its own.
 */
package app.sharing.view;

import com.ecwid.android.ui.product.sharing.view.ProductsSharingDialogFragment;
import com.ecwid.android.ui.product.sharing.view.SharingView;

// The dismissal itself is performed by ViewCloseClickListener.
public final class SharingDismissListener implements SharingView.OnCloseListener {
    /**
     * ViewCloseClickListener reads this field after casting the view's close listener to this
     * type.
     */
    public final ProductsSharingDialogFragment fragment;

    public SharingDismissListener(ProductsSharingDialogFragment fragment) {
        this.fragment = fragment;
    }
}
