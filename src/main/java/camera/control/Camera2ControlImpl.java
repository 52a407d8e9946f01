package camera.control;

import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.OptionsBundle;

import camera2.CameraControlImpl;

import config.DashboardFeature;

import executors.SerialExecutor;

import futures.CameraXFutures;

/**
 * Holds the capture request options and at most one pending completer. The active flag decides
 * whether an option change reaches the session now or waits in pendingUpdate.
 */
public final class Camera2ControlImpl {

    public boolean active = false;
    public boolean pendingUpdate = false;
    public CameraXFutures.AsyncCallback<Void> pendingCompleter;
    public final CameraControlImpl camera;
    public final SerialExecutor executor;
    /**
     * Guards the builder while the options are tagged and built.
     */
    public final Object lock = new Object();
    public DashboardFeature.Builder builder = new DashboardFeature.Builder();
    public final CaptureResultListener captureListener = new CaptureResultListener(this);

    public Camera2ControlImpl(CameraControlImpl camera, SerialExecutor executor) {
        this.camera = camera;
        this.executor = executor;
    }

    /**
     * Builds the current {@link DashboardFeature}, tagged with the pending completer if there is one.
     *
     * @return The options built from the current builder.
     */
    public final DashboardFeature getCaptureRequestOptions() {
        synchronized (lock) {
            // Tag the options with the pending completer so that the capture result listener
            // can tell which completer a finished request belongs to.
            if (pendingCompleter != null) {
                builder.mutableConfig.Q(DashboardFeature.CAPTURE_REQUEST_TAG, pendingCompleter.hashCode());
            }
            return new DashboardFeature(OptionsBundle.from(builder.mutableConfig));
        }
    }

    // Replaces the pending completer with the given one, updates the session if the control is
    // active and cancels the previous completer.
    public final void replaceCompleter(final CameraXFutures.AsyncCallback<Void> completer) {
        // Marked pending first, so that an inactive control sends the update once it becomes
        // active.
        pendingUpdate = true;
        CameraXFutures.AsyncCallback<Void> previousCompleter = pendingCompleter;
        pendingCompleter = completer;
        // Only an active control pushes the session update now. Otherwise pendingUpdate stays
        // true.
        if (active) {
            camera.executor.execute(camera::updateSessionConfig);
            pendingUpdate = false;
        }
        // The previous completer is cancelled only after the new one is installed. This keeps at
        // most one completer waiting for a capture result.
        if (previousCompleter != null) {
            previousCompleter.setException(
                    new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options."));
        }
    }
}
