/*
 * Static int fields named for drawables: platform icons in plain and circle forms, platform
 * description images, cover background shapes and accent-coloured icons. Values rise in
 * alphabetical name order, with gaps between runs.
 */
package app.di4;

public final class DrawableRes {

    /**
     * The png_ fields hold one description image per platform, nine in all. They run consecutively
     * from 2131231250 to 2131231260, with the rapidweaver icons placed in between.
     */
    public static int png_platform_instant_site_description = 2131231250;

    public static int png_platform_joomla_description = 2131231251;

    public static int png_platform_other_description = 2131231252;

    /**
     * rapidweaver alone has its plain and circle icons as png_ fields; the other platforms' icons
     * are the vec_platform_ fields below.
     */
    public static int png_platform_rapidweaver = 2131231253;

    public static int png_platform_rapidweaver_circle = 2131231254;

    public static int png_platform_rapidweaver_description = 2131231255;

    public static int png_platform_squarespace_description = 2131231256;

    public static int png_platform_tilda_description = 2131231257;

    public static int png_platform_weebly_description = 2131231258;

    public static int png_platform_wix_description = 2131231259;

    public static int png_platform_wordpress_description = 2131231260;

    /**
     * Open and closed variants of the cover background; vec_storefront_closed below uses the same
     * closed naming.
     */
    public static int shape_cover_background = 2131231325;

    public static int shape_cover_background_closed = 2131231326;

    public static int vec_brush_accent_fg = 2131231406;

    public static int vec_check_small_green = 2131231418;

    public static int vec_earth_accent_fg = 2131231453;

    public static int vec_email_accent_fg = 2131231498;

    public static int vec_flag_accent_fg = 2131231509;

    public static int vec_guide_accent_fg = 2131231528;

    public static int vec_linkup_store_item = 2131231552;

    public static int vec_lock_destructive = 2131231556;

    /**
     * instant_site has only a circle icon, offline and unknown have only plain ones, and joomla,
     * squarespace, tilda, weebly, wix and wordpress have both.
     */
    public static int vec_platform_instant_site_circle = 2131231637;

    public static int vec_platform_joomla = 2131231638;

    public static int vec_platform_joomla_circle = 2131231639;

    public static int vec_platform_offline = 2131231640;

    public static int vec_platform_sell_accent_fg = 2131231641;

    public static int vec_platform_squarespace = 2131231642;

    public static int vec_platform_squarespace_circle = 2131231643;

    public static int vec_platform_tilda = 2131231644;

    public static int vec_platform_tilda_circle = 2131231645;

    public static int vec_platform_unknown = 2131231646;

    public static int vec_platform_weebly = 2131231647;

    public static int vec_platform_weebly_circle = 2131231648;

    public static int vec_platform_wix = 2131231649;

    public static int vec_platform_wix_circle = 2131231650;

    public static int vec_platform_wordpress = 2131231651;

    public static int vec_platform_wordpress_circle = 2131231652;

    public static int vec_storefront_closed = 2131231707;

    public static int vec_web_accent_fg = 2131231723;
}
