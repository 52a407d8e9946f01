/*
 * Opens the main activity on the customer orders screen for the customer whose numeric id is the
 * link's last path segment, handing the intent to the launcher.
 */
package app.deeplink;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.ecwid.android.mainscreen.EcwidActivity;

import app.dashboard5.AuthViewModel;
import app.dashboard5.DashboardScreen;
import app.deeplink.auth.IntentLauncher;
import app.deeplink2.DeepLinkDestination;
import app.deeplink2.DeepLinkHandler;
import app.deeplink2.DeepLinkTarget;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class CustomerOrdersDeepLink extends DeepLinkHandler {
    public final Activity activity;
    public final AuthViewModel bundles;
    public final IntentLauncher launcher;
    public final List<DeepLinkTarget> supportedTypes;

    public CustomerOrdersDeepLink(Activity activity, AuthViewModel bundles, IntentLauncher launcher) {
        this.activity = activity;
        this.bundles = bundles;
        this.launcher = launcher;
        this.supportedTypes = CollectionsKt.listOf(DeepLinkDestination.CUSTOMER_ORDERS);
    }

    @Override
    public final List<DeepLinkTarget> getSupportedTypes() {
        return this.supportedTypes;
    }

    @Override
    public final void handle(DeepLinkTarget target, Uri uri) {
        super.handle(target, uri);
        String lastPathSegment = uri.getLastPathSegment();
        // A link ending in /42 yields 42, while a missing or non-numeric segment yields null
        // instead of throwing.
        Long customerId = lastPathSegment != null ? StringsKt.toLongOrNull(lastPathSegment) : null;
        // Unlike the blog handler there is no default screen: without a valid id nothing is
        // launched and the method just returns.
        if (customerId == null) {
            return;
        }
        long id = customerId.longValue();
        Bundle bundle = AuthViewModel.createBundle(DashboardScreen.CUSTOMER_ORDERS);
        // The id travels to the main activity under this key, next to the screen choice already in
        // the bundle.
        bundle.putLong("deep_link_customer_id", id);
        this.launcher.invoke(EcwidActivity.Companion.createIntent(this.activity).putExtras(bundle));
    }
}
