/*
 * Corner size formed by adding a fixed offset to another CornerSize's result, never dropping below
 * zero.
 */
package app.shapes;

import android.graphics.RectF;

import java.util.Arrays;

public final class CombinedCornerSize implements CornerSize {
    public final CornerSize delegate;
    public final float offset;

    public CombinedCornerSize(float offset, CornerSize delegate) {
        // Flatten nested wrappers, summing their offsets
        while(delegate instanceof CombinedCornerSize) {
            offset += ((CombinedCornerSize)delegate).offset;
            delegate = ((CombinedCornerSize)delegate).delegate;
        }

        this.delegate = delegate;
        this.offset = offset;
    }

    @Override
    public final float getCornerSize(RectF rect) {
        // Example: if the delegate gives 10, an offset of 5 yields 15, while an offset of -20
        // gives -10, which is clamped to 0.
        return Math.max(0.0F, this.delegate.getCornerSize(rect) + this.offset);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CombinedCornerSize)) {
            return false;
        } else {
            CombinedCornerSize that = (CombinedCornerSize)other;
            // Equality relies on the delegate's own equals, and a null delegate fails here and in
            // getCornerSize.
            return this.delegate.equals(that.delegate) && this.offset == that.offset;
        }
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.delegate, Float.valueOf(this.offset)});
    }
}
