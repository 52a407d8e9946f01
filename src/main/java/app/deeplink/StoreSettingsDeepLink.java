/*
 * Answers the settings manage-page destination by opening the main activity on the store settings
 * screen through the callback launcher. The link URI is passed to the base handling, but its path
 * and query are not read here.
 */
package app.deeplink;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.ecwid.android.mainscreen.EcwidActivity;

import app.categories.CallbackActionLambda;
import app.dashboard5.AuthViewModel;
import app.dashboard5.DashboardScreen;
import app.deeplink2.DeepLinkHandler;
import app.deeplink2.DeepLinkTarget;
import app.deeplink2.ManagePageDestination;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class StoreSettingsDeepLink extends DeepLinkHandler {
    public final Activity activity;
    public final AuthViewModel bundles;
    public final CallbackActionLambda launcher;
    public final List<DeepLinkTarget> supportedTypes;

    public StoreSettingsDeepLink(Activity activity, AuthViewModel bundles, CallbackActionLambda launcher) {
        this.activity = activity;
        this.bundles = bundles;
        this.launcher = launcher;
        // Registers a manage-page destination, not one from the deep-link destination set that
        // most other handlers here use.
        this.supportedTypes = CollectionsKt.listOf(ManagePageDestination.SETTINGS);
    }

    @Override
    public final List<DeepLinkTarget> getSupportedTypes() {
        return this.supportedTypes;
    }

    @Override
    public final void handle(DeepLinkTarget target, Uri uri) {
        super.handle(target, uri);
        // The bundle holds only the screen choice, so every settings link opens the same screen
        // regardless of its path.
        Bundle bundle = AuthViewModel.createBundle(DashboardScreen.STORE_SETTINGS);
        this.launcher.invoke(EcwidActivity.Companion.createIntent(this.activity).putExtras(bundle));
    }
}
