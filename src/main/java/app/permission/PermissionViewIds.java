/*
 * View ids within the permission layouts. PermissionRationaleAdapter looks up the three
 * item_permissions_rationale ids in each inflated row and, if one is absent, puts that id's
 * resource name in its exception.
 */
package app.permission;

public final class PermissionViewIds {
    public static int activity_container_frame_layout = 2131361871;
    public static int fragment_permissions_rationale_card_widget = 2131362981;
    public static int fragment_permissions_rationale_permissions_list = 2131362982;
    public static int fragment_permissions_rationale_subtitle = 2131362983;
    public static int fragment_permissions_rationale_title = 2131362984;
    public static int item_permissions_rationale_description = 2131363686;
    public static int item_permissions_rationale_icon = 2131363687;
    public static int item_permissions_rationale_title = 2131363688;
}
