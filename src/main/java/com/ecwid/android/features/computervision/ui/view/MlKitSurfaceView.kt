/*
 * Puts a camera preview under a graphic overlay and connects CameraX to both. Construction
 * inflates the layout, finds the two child views, wraps them in a binding and keeps the screen on.
 * Callers then call configure. It creates a preview use case that feeds the preview view and an
 * analysis use case. For each frame, the analysis use case sets the overlay's size and passes the
 * frame to the detector.
 */
package com.ecwid.android.features.computervision.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import vision.detection.ImageDetector
import com.ecwid.android.features.computervision.core.view.GraphicOverlay
import ui.vision.VisionOverlayBinding
import app.res.mlkit.MlKitLayouts
import app.res.mlkit.MlKitViewIds

class MlKitSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
) {

    private val binding: VisionOverlayBinding

    val previewView: PreviewView
        get() = binding.previewView

    val graphicOverlay: GraphicOverlay
        get() = binding.graphicOverlay

    init {
        // The layout is inflated straight into this frame, so both lookups below search its
        // children; a missing ID throws, naming the resource.
        LayoutInflater.from(context).inflate(MlKitLayouts.view_ml_kit_surface, this)
        val overlay = findViewById<GraphicOverlay>(MlKitViewIds.view_ml_kit_surface_graphic_overlay)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    resources.getResourceName(MlKitViewIds.view_ml_kit_surface_graphic_overlay)
                )
            )
        val preview = findViewById<PreviewView>(MlKitViewIds.view_ml_kit_surface_preview_view)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    resources.getResourceName(MlKitViewIds.view_ml_kit_surface_preview_view)
                )
            )
        // The binding must be set before the previewView and graphicOverlay getters are used,
        // since both read through it.
        binding = VisionOverlayBinding(this, overlay, preview)
        keepScreenOn = true
    }

    /**
     * Binds the back camera to [owner]'s lifecycle: its preview to this view, and each analysed frame (only the
     * latest while the detector is busy) to [detector], which draws what it finds on the overlay. The overlay is
     * told the frame's upright size first.
     */
    fun <T> configure(cameraProvider: ProcessCameraProvider, owner: LifecycleOwner, detector: ImageDetector<T>) {
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(previewView.surfaceProvider)
        val analysis = ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
        // The analyzer runs on the main executor, so overlay size changes and detection calls
        // happen on the UI thread.
        analysis.setAnalyzer(ContextCompat.getMainExecutor(context)) { image ->
            val upright = image.imageInfo.rotationDegrees % 180 == 0
            graphicOverlay.setImageSize(if (upright) image.width else image.height, if (upright) image.height else image.width)
            detector.detect(image, graphicOverlay)
        }
        // Unbinding first means a repeated configure replaces the earlier use cases instead of
        // adding to them.
        cameraProvider.unbindAll()
        cameraProvider.bindToLifecycle(owner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
    }
}
