/*
 * Whenever the share manager reports a finished share, records a mobile share on the sharing view,
 * whatever the share target.
 */
package app.sharing.view;

import com.ecwid.android.ui.product.sharing.view.SharingView;

import sharing.ShareManager;
import sharing.ShareTarget;

public final class ShareCompletionListener implements ShareManager.OnShareFinishedListener {
    public final SharingView sharingView;

    public ShareCompletionListener(final SharingView sharingView) {
        this.sharingView = sharingView;
    }

    @Override
    public final void onShareFinished(ShareTarget shareTarget) {
        SharingView.trackSharedOnMobile(this.sharingView);
    }
}
