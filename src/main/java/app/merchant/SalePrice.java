/*
 * An immutable value wrapping a single flag for displaying the lowest price, with equality,
 * hashing and toString all based on that flag.
 */
package app.merchant;

public final class SalePrice {
    public final boolean displayLowestPrice;

    public SalePrice(boolean displayLowestPrice) {
        this.displayLowestPrice = displayLowestPrice;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof SalePrice)) {
            return false;
        }

        SalePrice that = (SalePrice) other;
        return displayLowestPrice == that.displayLowestPrice;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so equal objects always share a
        // hash.
        return Boolean.hashCode(displayLowestPrice);
    }

    @Override
    public final String toString() {
        return "SalePrice(displayLowestPrice=" + displayLowestPrice + ")";
    }
}
