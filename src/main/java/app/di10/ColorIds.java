/*
 * Holds a table of named static int values that other code reads by field name. The fields are not
 * final, so they are not compile-time constants and can be reassigned at runtime. The names run in
 * alphabetical order, and the values rise in that same order, with gaps between the name families.
 */
package app.di10;

public final class ColorIds {

    public static int color_blue_text_enable = 2131099705;
    public static int color_chip_background = 2131099706;
    public static int color_chip_text = 2131099707;
    /**
     * Gradients come as _end and _start pairs for ten names, bluish through sweet. Within each
     * pair the _end value is one below its _start.
     */
    public static int gradient_bluish_end = 2131099805;
    public static int gradient_bluish_start = 2131099806;
    public static int gradient_bubblegum_end = 2131099807;
    public static int gradient_bubblegum_start = 2131099808;
    public static int gradient_fresh_end = 2131099809;
    public static int gradient_fresh_start = 2131099810;
    public static int gradient_glamour_end = 2131099811;
    public static int gradient_glamour_start = 2131099812;
    public static int gradient_greenish_end = 2131099813;
    public static int gradient_greenish_start = 2131099814;
    public static int gradient_lacquer_end = 2131099815;
    public static int gradient_lacquer_start = 2131099816;
    public static int gradient_neon_end = 2131099817;
    public static int gradient_neon_start = 2131099818;
    public static int gradient_orange_end = 2131099819;
    public static int gradient_orange_start = 2131099820;
    public static int gradient_rosy_end = 2131099821;
    public static int gradient_rosy_start = 2131099822;
    public static int gradient_sweet_end = 2131099823;
    public static int gradient_sweet_start = 2131099824;
    public static int launcher_background_color = 2131099878;
    public static int menu_toolbar_color_black = 2131100482;
    public static int switch_thumb_color = 2131100721;
    /**
     * The u2_ family has accent fill and label, six single-word names, and four overlay_on_ values
     * for accent, contrast, secondary and surface.
     */
    public static int u2_accent_fill = 2131100730;
    public static int u2_accent_label = 2131100731;
    public static int u2_blue = 2131100735;
    public static int u2_green = 2131100743;
    public static int u2_orange = 2131100757;
    public static int u2_overlay_on_accent = 2131100758;
    public static int u2_overlay_on_contrast = 2131100759;
    public static int u2_overlay_on_secondary = 2131100762;
    public static int u2_overlay_on_surface = 2131100763;
    public static int u2_purple = 2131100764;
    public static int u2_red = 2131100765;
    public static int u2_yellow = 2131100770;
}
