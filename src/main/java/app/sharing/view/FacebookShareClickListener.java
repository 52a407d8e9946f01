/*
 * Starts a Facebook link share of the product's resolved URL, but only when the feature flag
 * allows it and the Facebook SDK is fully initialized. The share is handed to the view's share
 * manager together with a listener that records it once finished. If either check fails, a
 * non-fatal exception naming the reason is recorded instead. A click with no product, or from a
 * view whose context is not an Activity, does nothing.
 */
package app.sharing.view;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import featureflags.FeatureFlags;
import app.profile3.AccountSettingsManager;
import app.secrets.CachePolicy;

import com.ecwid.android.data.products.objects.Product;
import com.ecwid.android.ui.product.sharing.view.SharingView;
import com.ecwid.android.utils.NonFatalExceptionsManager;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import share.FacebookLinkShare;

import sharing.ShareTarget;

public final class FacebookShareClickListener implements View.OnClickListener {
    public final SharingView sharingView;

    public FacebookShareClickListener(final SharingView sharingView) {
        this.sharingView = sharingView;
    }

    @Override
    public final void onClick(View view) {
        SharingView sharingView = this.sharingView;
        Product product = sharingView.product;
        if (product != null) {
            sharingView.featureFlags.getClass();
            // The flag is read from the FeatureFlags singleton, not from the view's featureFlags
            // field.
            boolean sharingEnabled = FeatureFlags.INSTANCE.isInternalWithWhiteLabel();
            sharingView.analytics.getValue().getClass();
            // Both checks must pass; isInitialized alone is not enough.
            boolean sdkReady = FacebookSdk.isInitialized() && FacebookSdk.isFullyInitialized();
            if (sharingEnabled && sdkReady) {
                Context context = sharingView.getContext();
                // ShareDialog needs an Activity, so a context of any other type skips the share
                // without recording anything.
                Activity activity = context instanceof Activity ? (Activity) context : null;
                if (activity != null) {
                    sharingView.appConfig.getClass();
                    String imageUrl = product.resolveImageUrl(AccountSettingsManager.currentSettings.getStoreUrl());
                    FacebookLinkShare facebookLinkShare = new FacebookLinkShare();
                    ShareLinkContent.Builder builder = facebookLinkShare.linkBuilder = new ShareLinkContent.Builder();
                    facebookLinkShare.dialog = new ShareDialog(activity);
                    CallbackManager create = CallbackManager.Factory.create();
                    // A host activity that implements CachePolicy is told the share is starting
                    // before the dialog callback is registered.
                    if (activity instanceof CachePolicy) {
                        ((CachePolicy) activity).onShareStarted();
                    }
                    FacebookLinkShare.FacebookShareCallback facebookShareCallback = new FacebookLinkShare.FacebookShareCallback();
                    // Results from the dialog reach FacebookShareCallback through the
                    // CallbackManager created above.
                    facebookLinkShare.dialog.registerCallback(create, facebookShareCallback);
                    // A null URL leaves the content URL unset, but the share still goes ahead.
                    if (imageUrl != null) {
                        builder.setContentUrl(Uri.parse(imageUrl));
                    }
                    // The ShareCompletionListener records the share once the manager reports it
                    // finished.
                    sharingView.shareManager.share(ShareTarget.FACEBOOK, facebookLinkShare, new ShareCompletionListener(sharingView));
                }
            } else {
                // The reason is picked from sdkReady alone. For example, flag on with the SDK not
                // ready gives the SDK message, and both off also gives the SDK message. Only a
                // ready SDK with the flag off blames the flag.
                IllegalStateException illegalStateException = new IllegalStateException("Facebook sharing requested but impossible, button leads nowhere. " + ("Reason: " + (sdkReady ? "sharing not available by feature flag" : "facebook SDK not initialized")));
                sharingView.nonFatalExceptions.getClass();
                // The exception is recorded, not thrown, so the click fails quietly.
                NonFatalExceptionsManager.recordNonFatal(illegalStateException);
            }
        }
    }
}
