package barcode

import android.graphics.RectF
import android.util.Size

/**
 * The camera image that a scan was made on: its [size] in pixels and [cropRect], the part of it that the overlay
 * shows, relative to the whole image (0..1).
 */
data class ImageParams(val size: Size, val cropRect: RectF)
