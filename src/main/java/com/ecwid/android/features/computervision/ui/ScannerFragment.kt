/*
 * A barcode scanning screen built on the base fragment, with ML Kit barcode lists as its results.
 * It inflates a layout whose root is the MlKitSurfaceView, and it limits the detector to the
 * format given in the arguments, if any. ScanResultListener processes each batch of results. It
 * counts sightings per raw value and takes the first code seen at least three times. It then turns
 * that code's box into fractions of the visible crop. The code goes to the host scanner fragment
 * only if it lies vertically within the scanner window and differs from lastDetection.
 */
package com.ecwid.android.features.computervision.ui

import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.common.Barcode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import barcode.BarcodeFormats
import barcode.DetectedCode
import app.barcode.Code
import com.ecwid.android.features.computervision.core.view.GraphicOverlay
import com.ecwid.android.features.computervision.ui.view.MlKitSurfaceView
import com.ecwid.android.ui.scanner.base.BaseScannerFragment
import app.core2.toIntOrZero
import ui.vision.VisionSurfaceBinding
import vision.detection.DetectorWrapper
import vision.detection.ResultDrawer
import vision.detection.ScanMapper
import arguments.EnumArgumentDelegate
import java.util.concurrent.atomic.AtomicReference
import app.res.mlkit.MlKitLayouts

class ScannerFragment : BaseComputerVisionFragment<List<Barcode>>() {

    /**
     * While this is null, qualifying detections are dropped.
     */
    var scanCallback: BaseScannerFragment.ScanCallback? = null

    /** The code last handed to the host; the same code is not handed on again until the host clears this. */
    val lastDetection = AtomicReference<Code?>(null)

    private lateinit var binding: VisionSurfaceBinding
    private val argFormat by EnumArgumentDelegate("format", Code.BarcodeFormat.Companion::fromName)

    private val scanMapper = ScanMapper()
    private val resultListener = ScanResultListener()

    override fun getSurfaceView(): MlKitSurfaceView {
        return binding.secondarySurfaceView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout's root must be an MlKitSurfaceView, or the cast throws ClassCastException;
        // the binding uses it as both root and surface view.
        val view = inflater.inflate(
            /* resource = */ MlKitLayouts.fragment_vision_base,
            /* root = */ container,
            /* attachToRoot = */ false
        ) as MlKitSurfaceView

        binding = VisionSurfaceBinding(view, view)

        return view
    }

    /**
     * No format argument passes null options to DetectorWrapper. Otherwise BarcodeFormats.FORMATS
     * is searched in reverse, from format to integer code, and a format with no entry yields 0 for
     * setBarcodeFormats.
     */
    override fun createScanConfig(): DetectorWrapper {
        return DetectorWrapper(
            argFormat
                ?.let { format -> BarcodeFormats.FORMATS.entries.firstOrNull { it.value == format }?.key ?: 0 }
                ?.let { formatCode -> BarcodeScannerOptions.Builder().setBarcodeFormats(formatCode).build() }
        )
    }

    override fun getResultHandler(): ScanResultListener = resultListener

    inner class ScanResultListener : ResultDrawer<List<Barcode>> {

        /**
         * Sighting counts per raw value. They persist across frames for the listener's lifetime,
         * so a code can reach the threshold over several frames.
         */
        private val scanRegistry = LinkedHashMap<String?, Int>()

        override fun drawResult(results: List<Barcode>, graphicOverlay: GraphicOverlay) {
            val articles = results

            // Barcodes without a raw value are not counted. The same value appearing twice in one
            // frame adds 2.
            articles.mapNotNull { barcode ->
                barcode.rawValue
            }.forEach { value ->
                scanRegistry[value] = scanRegistry[value].toIntOrZero() + 1
            }

            val minCount =
                3 // number of successful scans we want to get for a code to be considered as successfully detected

            articles.filter { barcode ->
                val count = scanRegistry[barcode.rawValue].toIntOrZero()
                count >= minCount
            }.map { barcode ->
                val imageParams = graphicOverlay.getImageParams()
                // A missing bounding box becomes an empty Rect at the origin.
                val boundingBox = barcode.boundingBox ?: Rect()
                val size = imageParams.size
                // bounding box relative to the whole image
                val relativeBox = RectF(
                    boundingBox.left.toFloat() / size.width,
                    boundingBox.top.toFloat() / size.height,
                    boundingBox.right.toFloat() / size.width,
                    boundingBox.bottom.toFloat() / size.height
                )
                // bounding box relative to the visible part of the image
                val cropRect = imageParams.cropRect
                // With a crop from x 0.331 to 0.669 (width 0.3375), scaleX ≈ 2.963. A relative
                // left of 0.5 then becomes (0.5 - 0.331) * 2.963 ≈ 0.5 of the visible width.
                val scaleX = 1.0f / cropRect.width()
                val scaleY = 1.0f / cropRect.height()
                val croppedBox = RectF(
                    (relativeBox.left - cropRect.left) * scaleX,
                    (relativeBox.top - cropRect.top) * scaleY,
                    (relativeBox.right - cropRect.left) * scaleX,
                    (relativeBox.bottom - cropRect.top) * scaleY
                )
                val source = barcode
                val value = source.displayValue ?: ""
                val rawFormat = source.format
                // formats outside the known range count as unknown
                val formatCode = if (rawFormat > 4096 || rawFormat == 0) -1 else rawFormat
                val format = BarcodeFormats.FORMATS[formatCode] ?: Code.BarcodeFormat.UNKNOWN
                DetectedCode(croppedBox, Code(value, format))
            }.firstOrNull()?.let { result ->
                val scannerFragment = scanCallback?.self() ?: return@let
                val relativeWindowBox = scannerFragment.scannerOverlay?.getRelativeWindowBox() ?: return@let
                val top = relativeWindowBox.top
                val bottom = relativeWindowBox.bottom
                // only accept codes lying vertically inside the scanner window
                if (top < bottom && top <= result.boundingBox.top && bottom >= result.boundingBox.bottom &&
                    lastDetection.getAndSet(result.data) != result.data
                ) {
                    scannerFragment.handleValidVisionScan(result)
                }
            }
        }
    }

    companion object
}
