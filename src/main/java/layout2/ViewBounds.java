package layout2;

import android.graphics.Rect;

import barcode.RawBarcode;

/**
 * Pairs a barcode with its bounding box, read once at construction.
 */
public final class ViewBounds {

    public final RawBarcode source;

    public final Rect bounds;

    public ViewBounds(RawBarcode source) {
        this.source = source;
        this.bounds = source.getBoundingBox();
        source.getCornerPoints();
    }
}
