/*
 * A generic base for camera detection screens whose results have type T. When the view is created,
 * it configures CameraX once per process and asynchronously obtains the ProcessCameraProvider.
 * Only after that does it ask for the camera permission. On grant, bindAllCameraUseCases builds an
 * ImageDetector from the subclass's detector config and result handler, and passes it with the
 * provider to the subclass's surface view. On denial the activity goes back.
 */
package com.ecwid.android.features.computervision.ui

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.camera.camera2.Camera2Config
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ecwid.android.features.computervision.ui.view.MlKitSurfaceView
import com.ecwid.android.ui.scanner.base.BaseScannerFragment
import app.core2.PermissionRequester
import app.computervision.ComputerVisionInitializer
import vision.detection.DetectorWrapper
import vision.detection.ImageDetector
import vision.detection.ResultDrawer
import args.IntArgument as IntArgumentDelegate
import resources.StringResources

abstract class BaseComputerVisionFragment<T> : Fragment() {

    var scannerState: BaseScannerFragment.ScannerState? = null

    /**
     * Null until the provider future completes; bindAllCameraUseCases does nothing while it is
     * null.
     */
    var cameraProvider: ProcessCameraProvider? = null
    private var cameraInstance: androidx.camera.core.Camera? = null

    private var presenter: ImageDetector<T>? = null
    private var cameraConfigured: Boolean = false

    /**
     * Read from the fragment arguments, falling back to the camera-barcode permission text when
     * the argument is absent.
     */
    private val argPermissionTextRes by IntArgumentDelegate("permission_text_res", defaultPermissionTextRes)

    val permissionHelper: PermissionRequester by lazy {
        PermissionRequester(
            fragment = this,
            request = PermissionRequester.PermissionRequest.SinglePermissionRequest(Manifest.permission.CAMERA),
            options = PermissionRequester.ActionOnPermission(
                permissionText = argPermissionTextRes,
                onGranted = this::bindAllCameraUseCases,
                onDenied = { activity?.onBackPressed() }
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here so the permission text is read once arguments are set.
        permissionHelper
    }

    abstract fun getSurfaceView(): MlKitSurfaceView
    abstract fun getResultHandler(): ResultDrawer<T>
    abstract fun createScanConfig(): DetectorWrapper

    /**
     * final, so subclasses cannot skip the provider and permission sequence that leads to binding.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        // CameraX may only be configured once per process
        synchronized(ComputerVisionInitializer::class.java) {
            if (!cameraXConfigured) {
                cameraXConfigured = true
                ProcessCameraProvider.configureInstance(Camera2Config.defaultConfig())
            }
        }

        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        // The listener runs on the main executor, so the provider is stored and the permission
        // requested on the main thread. By then the future is complete, so get does not block. It
        // throws if obtaining the provider failed.
        cameraProviderFuture.addListener({
            cameraProvider = cameraProviderFuture.get()
            permissionHelper.requestPermissions()
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun bindAllCameraUseCases() {
        // If permission is granted before the provider arrives, nothing is bound.
        val cameraProvider = cameraProvider ?: return
        val resultHandler = getResultHandler()
        val surfaceView = getSurfaceView()
        val detector = ImageDetector<T>(createScanConfig(), resultHandler)
        presenter = detector
        // The detector is stored in presenter before the surface view starts feeding it frames
        // under viewLifecycleOwner.
        surfaceView.configure(cameraProvider, viewLifecycleOwner, detector)
        cameraConfigured = true
    }

    companion object {
        /** Whether CameraX has been configured in this process. */
        private var cameraXConfigured = false

        private val defaultPermissionTextRes =
            StringResources.alert_permission_needed_camera_barcode
    }
}
