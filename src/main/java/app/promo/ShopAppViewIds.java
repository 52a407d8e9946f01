/*
 * Static integer view identifiers, grouped by name prefix. Four are for the landing fragment:
 * button, root, toolbar and web view. Six are for the banner view: button, card view, close,
 * description, image and title.
 */
package app.promo;

public final class ShopAppViewIds {
    public static int fragment_shop_app_landing_button = 2131363358;
    public static int fragment_shop_app_landing_root = 2131363359;
    public static int fragment_shop_app_landing_toolbar = 2131363360;
    public static int fragment_shop_app_landing_webview = 2131363361;
    public static int view_shop_app_banner_button = 2131364862;
    public static int view_shop_app_banner_card_view = 2131364863;
    public static int view_shop_app_banner_close = 2131364864;
    public static int view_shop_app_banner_description = 2131364865;
    public static int view_shop_app_banner_image = 2131364866;
    public static int view_shop_app_banner_title = 2131364867;
}
