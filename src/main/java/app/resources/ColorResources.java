/*
 * Keeps public static int fields with fixed values, read by field name and not final, so any code
 * can reassign them, callers read them at runtime, and none can label a switch case; values ascend
 * with field name in ASCII order from 2131099682 to 2131100770.
 */
package app.resources;

public final class ColorResources {
    public static int bordered_red_button_ripple_color = 2131099682;
    public static int checkbox_stroke_color = 2131099701;
    /**
     * The three color_bar_ fields use 2131099702 to 2131099704 consecutively, directly after
     * checkbox_stroke_color at 2131099701.
     */
    public static int color_bar_almost_transparent = 2131099702;
    public static int color_bar_dark = 2131099703;
    public static int color_bar_light = 2131099704;
    public static int color_selector_accent_label_primary = 2131099710;
    public static int color_selector_accent_label_secondary = 2131099711;
    public static int color_system_enabling_high_emphasize_color = 2131099716;
    public static int color_system_enabling_medium_emphasize_color = 2131099717;
    public static int icon_button_accent = 2131099827;
    public static int icon_button_underlay = 2131099828;
    public static int launcher_background_color = 2131099878;
    /**
     * From launcher_background_color (2131099878) to this field (2131100540) the values jump by
     * 662, so neighbouring fields cannot be reached by offset.
     */
    public static int notification_icon_color = 2131100540;
    /**
     * The five promo_banner_ fields hold 2131100552 through 2131100556 with no gaps.
     */
    public static int promo_banner_accent = 2131100552;
    public static int promo_banner_black = 2131100553;
    /**
     * promo_banner_black_30 takes the value after promo_banner_black because a name sorts after
     * its own prefix.
     */
    public static int promo_banner_black_30 = 2131100554;
    public static int promo_banner_majorelle_blue = 2131100555;
    public static int promo_banner_white = 2131100556;
    public static int select_checkbox_stroke_color = 2131100715;
    public static int splash_background_color = 2131100719;
    public static int splash_logo_color = 2131100720;
    /**
     * All 41 u2_ fields form one unbroken run from 2131100730 to 2131100770 (2131100770 -
     * 2131100730 + 1 = 41); for example, grey_01 to grey_06 sit at 2131100744 to 2131100749.
     */
    public static int u2_accent_fill = 2131100730;
    public static int u2_accent_label = 2131100731;
    public static int u2_background = 2131100732;
    public static int u2_background_02 = 2131100733;
    public static int u2_black = 2131100734;
    public static int u2_blue = 2131100735;
    public static int u2_button_high_contrast_background = 2131100736;
    public static int u2_button_high_contrast_text_color = 2131100737;
    public static int u2_button_primary_background = 2131100738;
    public static int u2_button_primary_text_color = 2131100739;
    public static int u2_button_secondary_text_color = 2131100740;
    public static int u2_contrast_fill = 2131100741;
    public static int u2_divider = 2131100742;
    public static int u2_green = 2131100743;
    public static int u2_grey_01 = 2131100744;
    public static int u2_grey_02 = 2131100745;
    public static int u2_grey_03 = 2131100746;
    public static int u2_grey_04 = 2131100747;
    public static int u2_grey_05 = 2131100748;
    public static int u2_grey_06 = 2131100749;
    public static int u2_label_error = 2131100750;
    public static int u2_label_on_accent = 2131100751;
    public static int u2_label_on_contrast = 2131100752;
    public static int u2_label_primary = 2131100753;
    public static int u2_label_quaternary = 2131100754;
    public static int u2_label_secondary = 2131100755;
    public static int u2_label_tertiary = 2131100756;
    public static int u2_orange = 2131100757;
    public static int u2_overlay_on_accent = 2131100758;
    public static int u2_overlay_on_contrast = 2131100759;
    public static int u2_overlay_on_image = 2131100760;
    public static int u2_overlay_on_loader = 2131100761;
    public static int u2_overlay_on_secondary = 2131100762;
    public static int u2_overlay_on_surface = 2131100763;
    public static int u2_purple = 2131100764;
    public static int u2_red = 2131100765;
    public static int u2_secondary_fill = 2131100766;
    public static int u2_surface_01 = 2131100767;
    public static int u2_surface_02 = 2131100768;
    public static int u2_white = 2131100769;
    public static int u2_yellow = 2131100770;
}
