/*
 * Wraps one long id in an immutable holder; equality stays reference-based.
 */
package app.cart;

public final class OrderId {
    public final long id;

    public OrderId(long id) {
        this.id = id;
    }
}
