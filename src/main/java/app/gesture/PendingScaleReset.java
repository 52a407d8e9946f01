/*
 * Tracks one pending touch gesture for a ZoomController's gesture listener and, when it ends,
 * clears the controller's scaling state. The position and threshold fields are held for the
 * listener; the pending and active flags decide what finishPendingScale does.
 */
package app.gesture;

import app.zoom.ZoomController;

public final class PendingScaleReset {
    public boolean active;
    public boolean pending;
    public float threshold;
    public float lastX;
    public float lastY;
    public float startX;
    public float startY;
    public final ZoomController.GestureListener owner;

    public PendingScaleReset(ZoomController.GestureListener owner) {
        this.owner = owner;
    }

    // Ends a pending gesture and, if scaling had started, resets the controller's scaling state
    public final void finishPendingScale() {
        ZoomController controller;

        // Does nothing unless pending; the flag is cleared first, so a second call is a no-op.
        if (this.pending) {
            this.pending = false;
            if (this.active) {
                controller = this.owner.host;
                if (controller.scaling) {
                    controller.scaleState.inProgress = false;
                }

                // scaling is cleared and scaleFinished set even when scaling was already false, as
                // long as active was set.
                controller.scaling = false;
                controller.scaleFinished = true;
                this.active = false;
            }
        }
    }
}
