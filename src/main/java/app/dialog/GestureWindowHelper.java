/*
 * Excludes system gestures over the whole width-by-height area of the dialog view, measured from
 * its top-left corner, so system edge gestures are not taken there.
 */
package app.dialog;

import android.graphics.Rect;

import kotlin.collections.CollectionsKt;

public final class GestureWindowHelper extends BaseWindowHelper {
    @Override
    public final void setGestureExclusion(DialogView dialogView, int width, int height) {
        dialogView.setSystemGestureExclusionRects(CollectionsKt.mutableListOf(new Rect[]{new Rect(0, 0, width, height)}));
    }
}
