/*
 * Bus event that carries the computed promo state between the presenter's handlers.
 */
package promo.instagram;

public final class InstagramPromoEvent {
    public final InstagramPromoState state;

    public InstagramPromoEvent(InstagramPromoState state) {
        this.state = state;
    }
}
