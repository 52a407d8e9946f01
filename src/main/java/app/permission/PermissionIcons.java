/*
 * Image resource ids, one per permission type, that PermissionRationaleAdapter passes to
 * setImageResource when binding each rationale row.
 */
package app.permission;

public final class PermissionIcons {
    public static int vec_permissions_camera = 2131231626;
    public static int vec_permissions_contacts = 2131231627;
    public static int vec_permissions_location = 2131231628;
    public static int vec_permissions_notifications = 2131231629;
    public static int vec_permissions_storage = 2131231630;
}
