/*
 * Holds named static int values that other code reads by field name. The fields are not final, so
 * they are not compile-time constants, and their values rise in alphabetical field order.
 */
package app.di10;

public final class AnimationIds {

    public static int fade_in_with_delay = 2130771998;
    public static int fast_fade_in = 2130772000;
    public static int fast_fade_out = 2130772001;
    public static int hold = 2130772003;
    public static int slide_in_bottom = 2130772041;
    public static int slide_in_up = 2130772042;
    public static int slide_out_bottom = 2130772043;
    public static int state_large = 2130772045;
    public static int zoom_in = 2130772046;
    public static int zoom_out = 2130772047;
}
