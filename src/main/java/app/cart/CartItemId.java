/*
 * Wraps one long id in an immutable holder; equality stays reference-based.
 */
package app.cart;

public final class CartItemId {
    public final long id;

    public CartItemId(long id) {
        this.id = id;
    }
}
