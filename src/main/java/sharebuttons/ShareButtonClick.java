package sharebuttons;

import android.view.View;

import com.ecwid.android.ui.product.sharing.view.SharingView;

/**
 * A share button of the product sharing panel. Type 1 is Pinterest: the image URL is loaded (checked first) and
 * the pin is shared with it.
 */
public final class ShareButtonClick implements View.OnClickListener {
    public final SharingView sharingView;
    public final int type;

    public ShareButtonClick(SharingView sharingView, int type) {
        this.sharingView = sharingView;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        if (type == 1) {
            sharingView.loadImageUrl(true, url -> SharingView.shareOnPinterest(sharingView, url));
        }
    }
}
