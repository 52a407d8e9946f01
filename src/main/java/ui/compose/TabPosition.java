/*
 * Immutable description of a tab's horizontal placement (left edge, width and content width),
 * compared and hashed on those three values.
 */
package ui.compose;

import hashing.FloatHash;

import unit.DpHolder;

public final class TabPosition {
    public final float contentWidth;
    public final float left;
    public final float width;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so no separate null check is needed.
        if (!(obj instanceof TabPosition)) {
            return false;
        }
        TabPosition tabPosition = (TabPosition) obj;
        return DpHolder.areEqual(this.left, tabPosition.left) && DpHolder.areEqual(this.width, tabPosition.width) && DpHolder.areEqual(this.contentWidth, tabPosition.contentWidth);
    }

    @Override
    public final int hashCode() {
        // Chains left and width with multiplier 31, then adds contentWidth's hash.
        return Float.hashCode(this.contentWidth) + FloatHash.combine(this.width, Float.hashCode(this.left) * 31, 31);
    }

    @Override
    public final String toString() {
        // right is derived, not stored: left 16 and width 90 print as right=106.
        return "TabPosition(left=" + DpHolder.asString(this.left) + ", right=" + DpHolder.asString(this.left + this.width) + ", width=" + DpHolder.asString(this.width) + ", contentWidth=" + DpHolder.asString(this.contentWidth) + ")";
    }

    public TabPosition(float left, float width, float contentWidth) {
        this.left = left;
        this.width = width;
        this.contentWidth = contentWidth;
    }
}
