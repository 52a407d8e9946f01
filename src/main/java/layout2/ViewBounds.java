/*
 * Holds an ML Kit barcode together with its bounding box, which is read once at construction.
 */
package layout2;

import android.graphics.Rect;

import com.google.mlkit.vision.barcode.common.Barcode;

public final class ViewBounds {

    public final Barcode source;

    public final Rect bounds;

    public ViewBounds(Barcode source) {
        this.source = source;
        this.bounds = source.getBoundingBox();
        source.getCornerPoints();
    }
}
