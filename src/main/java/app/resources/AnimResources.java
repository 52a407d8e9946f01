/*
 * Five public static int fields with fixed values, ascending in declaration order; they are not
 * final, so none can label a switch case.
 */
package app.resources;

public final class AnimResources {
    public static int fade_out = 2130771999;
    public static int shake = 2130772038;
    public static int shake_short = 2130772039;
    public static int slide_down_to_bottom = 2130772040;
    public static int slide_up_from_bottom = 2130772044;
}
