/*
 * Static holder of two integer resource ids, kept as non-final fields.
 */
package activity;

public final class BackPressedIds {

    public static int report_drawn = 2131364257;
    public static int view_tree_on_back_pressed_dispatcher_owner = 2131364906;
}
