/*
 * Static integer identifiers for five string resources. The fields are not final, so they can be
 * reassigned at run time.
 */
package app.promo;

public final class ShopAppStringIds {
    public static int shop_app_promo_email_body = 2131954936;
    public static int shop_app_promo_email_subject = 2131954937;
    public static int shop_app_promo_email_to = 2131954938;
    public static int shop_app_promo_landing_button_url = 2131954939;
    public static int shop_app_promo_landing_url = 2131954940;
}
