/*
 * Corner size as a fraction of the rectangle's shorter side, capped at half of that side.
 */
package app.shapes;

import android.graphics.RectF;

import java.util.Arrays;

public final class RelativeCornerSize implements CornerSize {
    public final float percent;

    public RelativeCornerSize(float percent) {
        this.percent = percent;
    }

    @Override
    public final float getCornerSize(RectF rect) {
        float halfSide = Math.min(rect.width() / 2.0F, rect.height() / 2.0F);
        // Example with a 100 by 40 rectangle: percent 0.25 gives 0.25 × 40 = 10; percent 0.8 gives
        // 32, which is capped at halfSide 20.
        return Math.min(this.percent * Math.min(rect.width(), rect.height()), halfSide);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RelativeCornerSize)) {
            return false;
        } else {
            RelativeCornerSize that = (RelativeCornerSize)other;
            return this.percent == that.percent;
        }
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.percent)});
    }
}
