/*
 * Holds two flags that say whether the product header shows a subtitle and ribbons. It has value
 * equality, so two instances with the same flags compare and hash alike.
 */
package com.ecwid.android.ui.product.productdetails.view;

public final class HeaderSectionParams {
    public final boolean isProductSubtitleAvailable;
    public final boolean isRibbonsAvailable;

    public HeaderSectionParams(boolean isProductSubtitleAvailable, boolean isRibbonsAvailable) {
        this.isProductSubtitleAvailable = isProductSubtitleAvailable;
        this.isRibbonsAvailable = isRibbonsAvailable;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HeaderSectionParams)) {
            return false;
        } else {
            HeaderSectionParams params = (HeaderSectionParams) other;
            if (this.isProductSubtitleAvailable != params.isProductSubtitleAvailable) {
                return false;
            } else {
                return this.isRibbonsAvailable == params.isRibbonsAvailable;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines the two flag hashes as first * 31 + second. For subtitle true and ribbons false
        // that is 1231 * 31 + 1237 = 39398, while the swapped pair gives 1237 * 31 + 1231 = 39578,
        // so the order of the flags matters.
        var result = Boolean.hashCode(this.isProductSubtitleAvailable);
        return (result * 31) + Boolean.hashCode(this.isRibbonsAvailable);
    }

    @Override
    public final String toString() {
        return "HeaderSectionParams(isProductSubtitleAvailable=" + this.isProductSubtitleAvailable + ", " +
                "isRibbonsAvailable=" + this.isRibbonsAvailable + ")";
    }
}
