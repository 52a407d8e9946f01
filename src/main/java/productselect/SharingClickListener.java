/*
 * One click listener shared by two buttons, chosen by action. With action 0 it treats the target
 * as a CustomItemViewHolder and calls its adapter's customItemListener, if set. Any other value
 * treats the target as a SharingView and shares by mail once the image URL is loaded. The target's
 * type must match the action, or the cast fails.
 */
package productselect;

import android.view.View;

import com.ecwid.android.ui.product.sharing.view.SharingView;

public final class SharingClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public SharingClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        SharingView sharingView;
        int defaultIndex;
        ProductSelectAdapter.CustomItemViewHolder customItemViewHolder;
        ProductSelectCallback productSelectCallback;
        switch (action) {
            case 0:
                customItemViewHolder = (ProductSelectAdapter.CustomItemViewHolder) this.target;
                productSelectCallback = customItemViewHolder.adapter.customItemListener;
                // With no listener set, the tap does nothing.
                if (productSelectCallback != null) {
                    productSelectCallback.invoke();
                }
                break;
            default:
                defaultIndex = SharingView.defaultIndex;
                sharingView = (SharingView) this.target;
                // Loads the image URL and shares the product by mail with it (the mail button).
                sharingView.loadImageUrl(true, result -> SharingView.shareByMail(sharingView, result));
                break;
        }
    }
}
