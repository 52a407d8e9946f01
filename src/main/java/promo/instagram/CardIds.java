/*
 * Integer identifiers for views of the promo cards, kept as non-final statics, so they are not
 * compile-time constants and each use reads the field.
 */
package promo.instagram;

public final class CardIds {
    public static int card_instagram_promo_close = 2131361983;
    public static int view_instagram_promo_card = 2131364674;
    public static int card_instagram_promo_learn_more = 2131361984;
    public static int card_instagram_promo_line_1 = 2131361985;
    public static int card_shop_app_promo_guideline = 2131361989;
    public static int card_shop_app_promo_line_2 = 2131361990;
    public static int card_shop_app_promo_logo = 2131361991;
}
