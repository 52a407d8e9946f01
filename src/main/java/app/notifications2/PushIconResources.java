/*
 * Integer drawable resource ID of the icon for push notifications.
 */
package app.notifications2;

public final class PushIconResources {
    public static int favicon_push = 2131231010;
}
