/*
 * Receives a new base rectangle whenever it changes.
 */
package app.zoom;

import android.graphics.RectF;

public interface RectChangeListener {
    void onRectChanged(RectF baseRect);
}
