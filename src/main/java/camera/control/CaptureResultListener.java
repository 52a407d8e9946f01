/*
 * Completes the control's pending completer when a finished capture request carries a matching
 * tag. The request tag must be an e2_2 whose map holds, under "Camera2CameraControl", an Integer
 * equal to the completer's hash code. Any other tag, or no pending completer, leaves the state
 * unchanged, and the method returns false in every case.
 */
package camera.control;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.impl.e2_2;

import camera2.CameraControlImpl;

import futures.CameraXFutures;

public final class CaptureResultListener implements CameraControlImpl.CaptureResultCallback {

    public final Camera2ControlImpl control;

    public CaptureResultListener(Camera2ControlImpl control) {
        this.control = control;
    }

    @Override
    public final boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        CameraXFutures.AsyncCallback<Void> completer = null;
        if (control.pendingCompleter != null) {
            Object tag = totalCaptureResult.getRequest().getTag();
            if (tag instanceof e2_2) {
                final e2_2 tagBundle = (e2_2) tag;
                final Integer specificRequestTag = (Integer) tagBundle.a.get("Camera2CameraControl");
                if (specificRequestTag != null &&
                        specificRequestTag.equals(control.pendingCompleter.hashCode())) {
                    completer = control.pendingCompleter;
                    // Cleared before set(null) runs, so the field never keeps a completer that has
                    // already been completed.
                    control.pendingCompleter = null;
                }
            }
        }
        if (completer != null) {
            completer.set(null);
        }
        return false;
    }
}
