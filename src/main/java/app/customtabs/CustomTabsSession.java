/*
 * Pairs a Custom Tabs service with the component that provided it. Its static helper binds a
 * connection to a browser's Custom Tabs service.
 */
package app.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.jetbrains.annotations.NotNull;

import customtabs.CustomTabsService2;

public class CustomTabsSession {

    public final CustomTabsService2 service;
    public final ComponentName componentName;

    public CustomTabsSession(CustomTabsService2 service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }

    public static boolean bindCustomTabsService(
        @NotNull final Context context, @NotNull final String packageName,
        @NotNull final CustomTabsServiceConnection connection
    ) {
        // The connection stores the application context first, because its onServiceConnected
        // throws if the context is missing.
        connection.setApplicationContext(context.getApplicationContext());
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        // When the package name is empty, no package is set on the intent.
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        // Returns bindService's result, where true means the bind request was accepted, not that
        // the service is already connected.
        return context.bindService(intent, connection, 33);
    }
}
