/*
 * Static int fields named for site address and domain strings and for seven platform names. The
 * eleven values run consecutively from 2131954958 to 2131954968.
 */
package app.di4;

public final class StringRes {

    public static int site_address_footer_error_wrong_domain = 2131954958;

    public static int site_domain_check_hint = 2131954959;

    public static int site_domain_example = 2131954960;

    public static int site_domain_with_scheme_example = 2131954961;

    /**
     * There is no platform name field for instant_site or other, unlike the DrawableRes
     * description images.
     */
    public static int site_settings_platform_joomla = 2131954962;

    public static int site_settings_platform_rapidweaver = 2131954963;

    public static int site_settings_platform_squarespace = 2131954964;

    public static int site_settings_platform_tilda = 2131954965;

    public static int site_settings_platform_weebly = 2131954966;

    public static int site_settings_platform_wix = 2131954967;

    public static int site_settings_platform_wordpress = 2131954968;
}
