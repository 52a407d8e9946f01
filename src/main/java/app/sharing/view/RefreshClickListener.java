/*
 * On click, reloads the image URL and passes the result to SharingView.shareOnTwitter.
 */
package app.sharing.view;

import android.view.View;

import com.ecwid.android.ui.product.sharing.view.SharingView;

public final class RefreshClickListener implements View.OnClickListener {
    public final SharingView sharingView;

    public RefreshClickListener(final SharingView sharingView) {
        this.sharingView = sharingView;
    }

    @Override
    public final void onClick(View view) {
        int i = SharingView.defaultIndex;
        SharingView sharingView = this.sharingView;
        sharingView.getClass();
        // The lambda captures the view and receives whatever URL loadImageUrl delivers.
        sharingView.loadImageUrl(true, url -> SharingView.shareOnTwitter(sharingView, url));
    }
}
