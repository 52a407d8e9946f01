/*
 * Computes a corner size from a shape's bounding rectangle; an implementation may ignore the
 * rectangle.
 */
package app.shapes;

import android.graphics.RectF;

public interface CornerSize {
    float getCornerSize(RectF rect);
}
