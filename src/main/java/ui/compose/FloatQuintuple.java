/*
 * Value holder for five floats (start, top, end, bottom and elevation) with DpHolder.areEqual
 * equality on every field and a hash built from the same fields.
 */
package ui.compose;

import hashing.FloatHash;

import unit.DpHolder;

public final class FloatQuintuple {
    public final float bottom;
    public final float elevation;
    public final float end;
    public final float start;
    public final float top;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && (obj instanceof FloatQuintuple)) {
            FloatQuintuple floatQuintuple = (FloatQuintuple) obj;
            return DpHolder.areEqual(this.start, floatQuintuple.start) && DpHolder.areEqual(this.top, floatQuintuple.top) && DpHolder.areEqual(this.end, floatQuintuple.end) && DpHolder.areEqual(this.bottom, floatQuintuple.bottom) && DpHolder.areEqual(this.elevation, floatQuintuple.elevation);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines start, top, end and bottom in that order with multiplier 31, then adds
        // elevation's hash.
        return Float.hashCode(this.elevation) + FloatHash.combine(this.bottom, FloatHash.combine(this.end, FloatHash.combine(this.top, Float.hashCode(this.start) * 31, 31), 31), 31);
    }

    /**
     * Parameters come in the order start, top, end, bottom, elevation, which differs from the
     * field declaration order.
     */
    public FloatQuintuple(float f, float f2, float f3, float f4, float f5) {
        this.start = f;
        this.top = f2;
        this.end = f3;
        this.bottom = f4;
        this.elevation = f5;
    }
}
