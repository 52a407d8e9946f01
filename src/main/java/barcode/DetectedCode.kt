package barcode

import android.graphics.RectF

/**
 * A code that the scanner found in a camera frame: where it lies ([boundingBox], in parts of the frame, 0 to 1),
 * and what it reads ([code], also given as [data]).
 */
data class DetectedCode<T>(
    val boundingBox: RectF,
    val code: T,
) {
    val data: T
        get() = code
}
