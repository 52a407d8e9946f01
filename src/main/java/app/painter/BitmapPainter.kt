/*
 * Draws a rectangular region of an ImageBitmap, stretched to whatever size the draw scope
 * provides. Painter.draw calls applyAlpha and applyColorFilter when those values change. Because
 * this class returns true, the base class skips its offscreen layer, and onDraw passes the stored
 * values straight to drawImage. Equality and hashing use the image, the region and the filter
 * quality, but not the alpha or the color filter.
 */
package app.painter

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import kotlin.math.roundToInt
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

class BitmapPainter(
    private val image: ImageBitmap,
    private val srcOffset: IntOffset,
    private val srcSize: IntSize
) : Painter() {

    private var alpha: Float = 1.0f
    private var colorFilter: ColorFilter? = null

    init {
        // Offsets must be zero or more, and the region can be no larger than the image. For
        // example, a 100x50 image given srcSize 120x50 throws IllegalArgumentException.
        require(
            srcOffset.x >= 0 && srcOffset.y >= 0 &&
                    srcSize.width >= 0 && srcSize.height >= 0 &&
                    srcSize.width <= image.width && srcSize.height <= image.height
        )
    }


    /**
     * Returning true tells Painter.draw that this class applies the alpha itself, so the base
     * class needs no layer paint.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }


    /**
     * The intrinsic size is the size of the source region, not of the full image. For example,
     * srcSize 40x30 reports 40.0 by 30.0.
     */
    private val packedSize: IntSize = srcSize
    private var filterQuality: FilterQuality = FilterQuality.Low

    override val intrinsicSize: Size
        get() = packedSize.toSize()

    override fun DrawScope.onDraw() {
        // The destination size is the scope size rounded to whole pixels. For example, 99.6 by
        // 50.4 draws into 100x50, so the region is stretched to fill the area.
        drawImage(image, srcOffset, srcSize, dstSize = IntSize(size.width.roundToInt(), size.height.roundToInt()), alpha = alpha, colorFilter = colorFilter, filterQuality = filterQuality)
    }


    /**
     * Alpha and colorFilter are left out, so two painters that differ only in those values compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false
        if (image != other.image) return false
        if (srcOffset != other.srcOffset) return false
        if (srcSize != other.srcSize) return false
        if (filterQuality != other.filterQuality) return false
        return true
    }

    /**
     * Combines the same four fields as equals with a 31 multiplier, so equal painters get the same
     * hash.
     */
    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + srcOffset.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality.hashCode()
        return result
    }

    /**
     * Any FilterQuality value other than the four named ones prints as Unknown.
     */
    override fun toString(): String {
        return "BitmapPainter(" +
                "image=$image, " +
                "srcOffset=${srcOffset}, " +
                "srcSize=${srcSize}, " +
                "filterQuality=${
                    when (filterQuality) {
                        FilterQuality.None -> "None"
                        FilterQuality.Low -> "Low"
                        FilterQuality.Medium -> "Medium"
                        FilterQuality.High -> "High"
                        else -> "Unknown"
                    }
                }" +
                ")"
    }
}
