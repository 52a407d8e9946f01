/*
 * Promo state with two nested cases: the Hidden singleton when the store is not eligible, and
 * Shown, whose visible flag decides the banner.
 */
package promo.instagram;

public abstract class InstagramPromoState {

    public static final class Shown extends InstagramPromoState {
        public final boolean visible;

        public Shown(boolean visible) {
            this.visible = visible;
        }
    }

    public static final class Hidden extends InstagramPromoState {
        public static final Hidden INSTANCE = new Hidden();
    }
}
