/*
 * Wraps one long id in an immutable holder; equality stays reference-based.
 */
package app.cart;

public final class VariantId {
    public final long id;

    public VariantId(long id) {
        this.id = id;
    }
}
