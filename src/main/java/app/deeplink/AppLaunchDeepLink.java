/*
 * Handles the default deep-link target: after the base handling, it branches on whether the shared
 * store state already holds a store name, calling the application's resume hook with null if it
 * does and clearing the session otherwise.
 */
package app.deeplink;

import android.net.Uri;

import com.ecwid.android.EcwidApplication;

import app.account2.StoreStateHolder;
import app.deeplink2.DeepLinkHandler;
import app.deeplink2.DeepLinkTarget;
import app.deeplink2.DefaultDeepLinkTarget;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AppLaunchDeepLink extends DeepLinkHandler {
    public final EcwidApplication app;
    public final List<DeepLinkTarget> supportedTypes;

    public AppLaunchDeepLink(EcwidApplication app) {
        this.app = app;
        this.supportedTypes = CollectionsKt.listOf(DefaultDeepLinkTarget.INSTANCE);
    }

    @Override
    public final List<DeepLinkTarget> getSupportedTypes() {
        return this.supportedTypes;
    }

    @Override
    public final void handle(DeepLinkTarget target, Uri uri) {
        super.handle(target, uri);
        // Only the branch with a store name returns early; every other case falls through to
        // clearing the session.
        if (StoreStateHolder.INSTANCE.getStoreNameHolder().hasStoreName()) {
            this.app.onActivityResumed2(null);
            return;
        }
        this.app.clearSession();
    }
}
