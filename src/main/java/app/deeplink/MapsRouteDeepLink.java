/*
 * Opens a route to the address in the link's "address" query parameter. It prefers turn-by-turn
 * navigation in the maps package when that package is installed and enabled, and otherwise falls
 * back to a generic geo URI that any map app can handle. The deep-link activity is finished
 * afterwards, whether or not an address was present or a route could be shown.
 */
package app.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.ecwid.android.EcwidApplication;

import app.deeplink2.DeepLinkHandler;
import app.deeplink2.DeepLinkTarget;
import app.deeplink2.DeepLinkDestination;
import app.core2.PackageManagementUtils;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MapsRouteDeepLink extends DeepLinkHandler {
    public final EcwidApplication app;
    public final Activity activity;
    public final List<DeepLinkTarget> supportedTypes;

    public MapsRouteDeepLink(EcwidApplication app, Activity activity) {
        this.app = app;
        this.activity = activity;
        this.supportedTypes = CollectionsKt.listOf(DeepLinkDestination.ROUTE_TO);
    }

    @Override
    public final List<DeepLinkTarget> getSupportedTypes() {
        return this.supportedTypes;
    }

    @Override
    public final void handle(DeepLinkTarget target, Uri uri) {
        super.handle(target, uri);
        String address = uri.getQueryParameter("address");
        if (address != null) {
            PackageManager packageManager = this.activity.getPackageManager();
            PackageInfo packageInfo;
            try {
                // Looking up a missing package throws rather than returning null, so the catch
                // turns that case into a null package info.
                packageInfo = packageManager.getPackageInfo("com.google.android.apps.maps", 0);
            } catch (PackageManager.NameNotFoundException e) {
                PackageManagementUtils.logger.log("package com.google.android.apps.maps not found", null);
                packageInfo = null;
            }
            boolean isInstalled = packageInfo != null;
            boolean isEnabled = PackageManagementUtils.isPackageEnabled(this.activity, "com.google.android.apps.maps");
            Intent intent;
            if (isInstalled && isEnabled) {
                // The address is URI-encoded so spaces and commas survive; for example "1 Main St"
                // becomes q=1%20Main%20St.
                intent = new Intent("android.intent.action.VIEW", Uri.parse("google.navigation:q=".concat(Uri.encode(address))));
                intent.setPackage("com.google.android.apps.maps");
            } else {
                // The builder encodes the query value itself, producing a geo URI with the address
                // as its q parameter.
                intent = new Intent("android.intent.action.VIEW", new Uri.Builder().scheme("geo").appendQueryParameter("q", address).build());
            }
            intent.addFlags(268435456);
            try {
                this.activity.startActivity(intent);
            } catch (Throwable th) {
                // No app can show the route; ignore
            }
        }
        // Runs on every path, so the activity closes once the route intent is started, fails or is
        // skipped.
        this.activity.finish();
    }
}
