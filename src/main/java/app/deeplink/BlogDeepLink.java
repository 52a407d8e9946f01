/*
 * Turns a blog deep link into an intent for the main activity. The last path segment is parsed as
 * a post id, a bundle for the blog dashboard screen is built, the id is added when present, and
 * the intent carrying that bundle goes to the launcher.
 */
package app.deeplink;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.ecwid.android.mainscreen.EcwidActivity;

import app.categories.CategoryActionLambda;
import app.dashboard5.AuthViewModel;
import app.dashboard5.DashboardScreen;
import app.deeplink2.DeepLinkDestination;
import app.deeplink2.DeepLinkHandler;
import app.deeplink2.DeepLinkTarget;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class BlogDeepLink extends DeepLinkHandler {
    public final Activity activity;
    public final AuthViewModel bundles;
    public final CategoryActionLambda launcher;
    public final List<DeepLinkTarget> supportedTypes;

    public BlogDeepLink(Activity activity, AuthViewModel bundles, CategoryActionLambda launcher) {
        this.activity = activity;
        this.bundles = bundles;
        this.launcher = launcher;
        this.supportedTypes = CollectionsKt.listOf(DeepLinkDestination.BLOG_DEEP_LINK);
    }

    @Override
    public final List<DeepLinkTarget> getSupportedTypes() {
        return this.supportedTypes;
    }

    @Override
    public final void handle(DeepLinkTarget target, Uri uri) {
        Bundle bundle;
        super.handle(target, uri);
        String lastPathSegment = uri.getLastPathSegment();
        // A missing segment, or one that is not a valid long such as "abc" or a number past
        // Long.MAX_VALUE, gives null rather than throwing.
        Long postId = lastPathSegment != null ? StringsKt.toLongOrNull(lastPathSegment) : null;
        // Without an id the blog screen still opens, just with no post id extra.
        if (postId == null) {
            bundle = AuthViewModel.createBundle(DashboardScreen.BLOG);
        } else {
            long id = postId.longValue();
            bundle = AuthViewModel.createBundle(DashboardScreen.BLOG);
            bundle.putLong("deep_link_blog_id", id);
        }
        this.launcher.invoke(EcwidActivity.Companion.createIntent(this.activity).putExtras(bundle));
    }
}
