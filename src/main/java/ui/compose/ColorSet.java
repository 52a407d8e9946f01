/*
 * Immutable set of four packed color values, compared and hashed field by field. copy replaces
 * only the arguments that differ from ColorConstants.unspecified and keeps the current value for
 * the others.
 */
package ui.compose;

import graphics.ColorConstants;

import hashcodes.LongHash;

import kotlin.ULong;

public final class ColorSet {
    public final long outlineColor;
    public final long onSurfaceColor;
    public final long shadowColor;
    public final long surfaceColor;

    /**
     * The argument order is surface, onSurface, outline, shadow, as in the constructor. For
     * example, copy(unspecified, x, unspecified, unspecified) changes only onSurfaceColor.
     */
    public final ColorSet copy(long j, long j2, long j3, long j4) {
        return new ColorSet(j != ColorConstants.unspecified ? j : this.surfaceColor, j2 != ColorConstants.unspecified ? j2 : this.onSurfaceColor, j3 != ColorConstants.unspecified ? j3 : this.outlineColor, j4 != ColorConstants.unspecified ? j4 : this.shadowColor);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && (obj instanceof ColorSet)) {
            ColorSet colorSet = (ColorSet) obj;
            // Each color is compared as its raw 64-bit value.
            return ULong.equals_impl0(this.surfaceColor, colorSet.surfaceColor) && ULong.equals_impl0(this.onSurfaceColor, colorSet.onSurfaceColor) && ULong.equals_impl0(this.outlineColor, colorSet.outlineColor) && ULong.equals_impl0(this.shadowColor, colorSet.shadowColor);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = ColorConstants.code;
        // The hash chains surface, onSurface and outline with multiplier 31 and adds shadow last,
        // using the same fields as equals, so equal sets hash equally.
        return ULong.hashCode_impl(this.shadowColor) + LongHash.combine(LongHash.combine(ULong.hashCode_impl(this.surfaceColor) * 31, 31, this.onSurfaceColor), 31, this.outlineColor);
    }

    public ColorSet(long j, long j2, long j3, long j4) {
        this.surfaceColor = j;
        this.onSurfaceColor = j2;
        this.outlineColor = j3;
        this.shadowColor = j4;
    }
}
