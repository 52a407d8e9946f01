/*
 * Non-final static integer identifier of the promo card layout.
 */
package promo.instagram;

public final class LayoutIds {
    public static int view_instagram_promo_card = 2131558922;
}
