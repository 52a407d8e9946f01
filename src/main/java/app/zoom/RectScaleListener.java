/*
 * Receives the pan bounds together with the scale whenever they are rescaled.
 */
package app.zoom;

import android.graphics.RectF;

public interface RectScaleListener {
    void onRectScaled(RectF panBounds, float scale);
}
