/*
 * Layout resource ids; PermissionRationaleAdapter inflates item_permission_rationale for each
 * created row.
 */
package app.permission;

public final class PermissionLayouts {
    public static int activity_container = 2131558438;
    public static int fragment_permissions_rationale = 2131558600;
    public static int item_permission_rationale = 2131558723;
}
