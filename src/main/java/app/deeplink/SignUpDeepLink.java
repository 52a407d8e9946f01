/*
 * Handles a sign-up deep link. When the shared store state already has a store name, the fallback
 * action runs. Otherwise a logout intent builder flagged to open sign-up launches the splash
 * screen and the deep-link activity is finished.
 */
package app.deeplink;

import android.app.Activity;
import android.net.Uri;

import com.ecwid.android.EcwidApplication;

import app.account2.StoreStateHolder;
import app.deeplink.auth.SignUpFallbackAction;
import app.deeplink2.DeepLinkDestination;
import app.deeplink2.DeepLinkHandler;
import app.deeplink2.DeepLinkTarget;
import app.core2.LogoutIntentBuilder;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SignUpDeepLink extends DeepLinkHandler {
    public final StoreStateHolder session;
    public final Activity activity;
    public final EcwidApplication app;
    public final SignUpFallbackAction onFallback;
    public final List<DeepLinkTarget> supportedTypes;

    public SignUpDeepLink(StoreStateHolder session, Activity activity, EcwidApplication app, SignUpFallbackAction onFallback) {
        this.session = session;
        this.activity = activity;
        this.app = app;
        this.onFallback = onFallback;
        this.supportedTypes = CollectionsKt.listOf(DeepLinkDestination.SIGN_UP);
    }

    @Override
    public final List<DeepLinkTarget> getSupportedTypes() {
        return this.supportedTypes;
    }

    @Override
    public final void handle(DeepLinkTarget target, Uri uri) {
        super.handle(target, uri);
        // The check reads the shared singleton rather than the session field passed to the
        // constructor.
        if (StoreStateHolder.INSTANCE.getStoreNameHolder().hasStoreName()) {
            this.onFallback.invoke();
            return;
        }
        LogoutIntentBuilder intentBuilder = new LogoutIntentBuilder();
        // Set before launchSplash so the flag is in place when the builder launches.
        intentBuilder.openSignUp = true;
        intentBuilder.launchSplash(this.app);
        this.activity.finish();
    }
}
