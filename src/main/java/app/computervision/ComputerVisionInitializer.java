package app.computervision;

import camera.CameraXInstance;

import com.ecwid.android.features.computervision.ui.BaseComputerVisionFragment;
import com.ecwid.android.utils.NonFatalExceptionsManager;

import future.ResultFuture;

import kotlin.reflect.KProperty;

import app.core2.PermissionRequester;

/**
 * Meant to run once the camera provider future is ready; it stores the camera and then asks for
 * permission.
 */
public final class ComputerVisionInitializer implements Runnable {
    public final BaseComputerVisionFragment fragment;
    public final ResultFuture provider;
    public ComputerVisionInitializer(final BaseComputerVisionFragment fragment, final ResultFuture provider) {
        this.fragment = fragment;
        this.provider = provider;
    }
    @Override
    public final void run() {
        // The camera is stored before the permission request, so if get or the cast throws, no
        // permission is requested.
        try {
            final ResultFuture provider = this.provider;
            final KProperty[] permissionTextResProperties = BaseComputerVisionFragment.permissionTextResProperties;
            this.fragment.cameraInstance = (CameraXInstance) provider.get();
            final KProperty[] delegatedProperties = PermissionRequester.delegatedProperties;
            this.fragment.permissionHelper.request(null);
        }
        catch (Exception e) {
            NonFatalExceptionsManager.recordNonFatal(e);
        }
    }
}
