/*
 * Runnable that hands a finished camera provider to a computer-vision fragment and then starts its
 * permission request. Any exception from either step is recorded as non-fatal instead of being
 * thrown.
 */
package app.computervision;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;

import com.ecwid.android.features.computervision.ui.BaseComputerVisionFragment;
import com.ecwid.android.utils.NonFatalExceptionsManager;

public final class ComputerVisionInitializer implements Runnable {
    public final BaseComputerVisionFragment fragment;
    public final ListenableFuture<ProcessCameraProvider> provider;
    public ComputerVisionInitializer(final BaseComputerVisionFragment fragment, final ListenableFuture<ProcessCameraProvider> provider) {
        this.fragment = fragment;
        this.provider = provider;
    }
    @Override
    public final void run() {
        try {
            // get() blocks until the future completes, and throws if it failed or was cancelled.
            // The provider is set before permissions are requested, so a failed future skips the
            // request.
            this.fragment.setCameraProvider(this.provider.get());
            this.fragment.getPermissionHelper().requestPermissions(null);
        }
        catch (Exception e) {
            // The exception is swallowed here, so the caller of run() never sees a failure.
            NonFatalExceptionsManager.recordNonFatal(e);
        }
    }
}
