/*
 * Adjusts Android's scale detector so a one-finger quick scale follows the vertical drag.
 * onTouchEvent records the Y of the previous and current events, and getScaleFactor uses that pair
 * to accept, clamp or cancel each factor.
 */
package app.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

// Quick scale only follows the vertical drag direction and is clamped per event
public final class VerticalQuickScaleDetector extends ScaleGestureDetector {
    public float previousY;
    public float currentY;

    public VerticalQuickScaleDetector(Context context, OnScaleGestureListener listener) {
        super(context, listener);
    }

    @Override
    public final float getScaleFactor() {
        float factor = super.getScaleFactor();
        // The factor passes through unchanged when quick scale is off or the span is not purely
        // vertical.
        if (!isQuickScaleEnabled() || getCurrentSpan() != getCurrentSpanY()) {
            return factor;
        }
        // The factor is kept only if it agrees with the drag: Y rising must zoom in and Y falling
        // must zoom out. It is then clamped to 0.8..1.25, so 1.4 becomes 1.25; a disagreeing
        // factor returns 1.0.
        if ((currentY > previousY && factor > 1.0f) || (currentY < previousY && factor < 1.0f))
            return Math.max(0.8f, Math.min(factor, 1.25f));
        else return 1.0f;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        // super runs first, so any getScaleFactor call made during it still sees the previous
        // event's Y pair.
        previousY = currentY;
        currentY = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // On ACTION_DOWN both values equal the touch Y, so no stale direction carries over.
            previousY = event.getY();
        }
        return handled;
    }
}
