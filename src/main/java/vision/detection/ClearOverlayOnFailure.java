/*
 * Handles a failed barcode scan by emptying the overlay's drawers while holding the overlay's
 * lock, the same lock ImageDetector's success path uses, and then asking the overlay to redraw so
 * stale results disappear.
 */
package vision.detection;

import com.ecwid.android.features.computervision.core.view.GraphicOverlay;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.Unit;

public final class ClearOverlayOnFailure implements OnFailureListener {

    public final GraphicOverlay overlay;
    public final ImageDetector detectorRef;

    public ClearOverlayOnFailure(GraphicOverlay overlay, ImageDetector detectorRef) {
        this.overlay = overlay;
        this.detectorRef = detectorRef;
    }

    @Override
    public final void onFailure(Exception e) {
        GraphicOverlay gOverlay = this.overlay;
        synchronized(gOverlay.lock) {
            gOverlay.drawers.clear();
            Unit unit = Unit.INSTANCE;
        }

        this.overlay.postInvalidate();
        this.overlay.postInvalidate();
        this.detectorRef.resultDrawer.getClass();
    }

}
