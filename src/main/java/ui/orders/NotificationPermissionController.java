/*
 * Sets up the notification permission request for the orders screen. From API 33 (TIRAMISU) on,
 * posting notifications needs a runtime permission, so it builds a requester bound to the fragment
 * that sends a grant or a denial to handlers given this controller. On older versions
 * permissionRequester stays null, so its users must check for null.
 */
package ui.orders;

import android.Manifest;
import android.os.Build;

import com.ecwid.android.ui.orders.OrdersFragment;

import app.notifications2.NotificationsModel;

import app.core2.PermissionRequester;

import settings.SettingsLauncher;

public final class NotificationPermissionController {

    public final NotificationsModel activityHost;
    public final PermissionRequester permissionRequester;
    public final SettingsLauncher settingsLauncher;

    public NotificationPermissionController(
            final OrdersFragment fragment,
            final NotificationsModel activityHost,
            final SettingsLauncher settingsLauncher
    ) {
        // Both fields are assigned before the handlers below receive this, so they are already set
        // whenever a handler reads them.
        this.activityHost = activityHost;
        this.settingsLauncher = settingsLauncher;
        this.permissionRequester = (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) ?
                null
                :
                new PermissionRequester(
                        fragment,
                        new PermissionRequester.PermissionRequest.SinglePermissionRequest(Manifest.permission.POST_NOTIFICATIONS),
                        new PermissionRequester.ActionOnPermission(
                                null,
                                new NotificationGrantedHandler(this),
                                new NotificationDeniedHandler(this)
                        )
                );
    }
}
