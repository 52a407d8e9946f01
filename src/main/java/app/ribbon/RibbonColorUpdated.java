/*
 * Ribbon event value object keyed only by product id: equality, hash and string form all derive
 * from that one long.
 */
package app.ribbon;

public final class RibbonColorUpdated implements RibbonEvent {
    public final long productId;

    public RibbonColorUpdated(long productId) {
        this.productId = productId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RibbonColorUpdated)) {
            return false;
        }
        RibbonColorUpdated other = (RibbonColorUpdated) o;
        return productId == other.productId;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the high and low 32 bits, which keeps equal productIds giving equal
        // hashes.
        return Long.hashCode(productId);
    }

    @Override
    public final String toString() {
        // For productId 42 this yields RibbonColorUpdated(productId=42).
        StringBuilder builder = new StringBuilder("RibbonColorUpdated(productId=");
        return builder.append(productId).append(")").toString();
    }
}
