/*
 * Applies a requested active state to a Camera2ControlImpl and does nothing when the flag already
 * has that value. Turning active flushes a deferred update by queuing updateSessionConfig on the
 * camera's executor. Turning inactive fails the pending completer with OperationCanceledException
 * and clears it.
 */
package camera.control;

import androidx.camera.core.CameraControl;

public final class ActiveStateRunnable implements Runnable {

    public final Camera2ControlImpl control;
    public final boolean enabled;

    public ActiveStateRunnable(Camera2ControlImpl control, boolean enabled) {
        this.control = control;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        if (control.active != enabled) {
            control.active = enabled;
            if (control.active) {
                if (control.pendingUpdate) {
                    control.camera.executor.execute(control.camera::updateSessionConfig);
                    // Reset so that a later activation does not queue the same update again.
                    control.pendingUpdate = false;
                }
            } else {
                if (control.pendingCompleter != null) {
                    control.pendingCompleter.setException(new CameraControl.OperationCanceledException(
                            "The camera control has became inactive."));
                    control.pendingCompleter = null;
                }
            }
        }
    }
}
