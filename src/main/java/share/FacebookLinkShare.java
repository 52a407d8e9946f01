/*
 * Shows a Facebook share dialog for the link built by linkBuilder, but only when both fields are
 * set and the SDK reports that link content can be shown. In any other case share returns without
 * doing anything. The nested callback accepts share results and takes no action on any of them.
 */
package share;

import com.ecwid.android.intercommunication.AbstractApplication;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

public final class FacebookLinkShare extends ShareAction {
    public ShareDialog dialog;
    public ShareLinkContent.Builder linkBuilder;

    @Override
    public final void share(AbstractApplication application) {
        if (dialog != null && linkBuilder != null) {
            // canShow is checked at each share, so the dialog opens only when the SDK can show
            // link content at that moment.
            if (ShareDialog.canShow(ShareLinkContent.class)) {
                dialog.show(linkBuilder.build());
            }
        }
    }

    public static final class FacebookShareCallback implements FacebookCallback<Sharer.Result> {

        @Override
        public final void onSuccess(Sharer.Result result) {

        }

        @Override
        public final void onCancel() {

        }

        @Override
        public final void onError(FacebookException error) {

        }

    }
}
