/*
 * On click, shares the wrapped view's product through SharingView.shareBySms.
 */
package app.sharing.view;

import android.view.View;

import com.ecwid.android.ui.product.sharing.view.SharingView;

public final class SharingRetryClickListener implements View.OnClickListener {
    public final SharingView sharingView;

    public SharingRetryClickListener(final SharingView sharingView) {
        this.sharingView = sharingView;
    }

    @Override
    public final void onClick(View view) {
        // Hands everything to the static helper, passing the view this listener was built with.
        SharingView.shareBySms(this.sharingView);
    }
}
