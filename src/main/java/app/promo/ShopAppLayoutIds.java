/*
 * Static integer resource identifiers for two layouts.
 */
package app.promo;

public final class ShopAppLayoutIds {
    public static int shop_app_promo_landing = 2131558832;
    public static int view_shop_app_banner = 2131558989;
}
