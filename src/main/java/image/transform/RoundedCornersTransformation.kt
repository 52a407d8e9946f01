/*
 * Draws a source bitmap into a new bitmap clipped to a rectangle whose four corners each have
 * their own radius. The output size comes from the requested size or the bitmap's own size. The
 * source is scaled with ScaleCalculator's FILL mode and centered through a shader matrix, so any
 * part that overflows the frame is cropped. The cache key, equals and hashCode are all built from
 * the four radii, so instances with equal radii are interchangeable.
 */
package image.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import app.layout2.Dimension
import app.layout2.Scale
import app.layout2.Size2
import image.scale.ScaleCalculator
import kotlin.math.roundToInt

class RoundedCornersTransformation(
    public val topLeft: Float = 0f,
    public val topRight: Float = 0f,
    public val bottomLeft: Float = 0f,
    public val bottomRight: Float = 0f
) : Transformation {
    init {
        // Negative radii are rejected at construction with an IllegalArgumentException; zero gives
        // a square corner.
        require(this.topLeft >= 0 && this.topRight >= 0 &&
                this.bottomLeft >= 0 && this.bottomRight >= 0) {
            "All radii must be >= 0."
        }
    }

    /**
     * Holds the class name and all four radii, so instances with the same radii share cached
     * results.
     */
    override val cacheKey = "${javaClass.name}-$topLeft,$topRight,$bottomLeft,$bottomRight"

    override suspend fun transform(bitmap: Bitmap, size: Size2): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // An unset size keeps the source dimensions, and pixel sizes on both sides are used
        // directly. Otherwise Int.MIN_VALUE is passed for each side not in pixels, and the source
        // dimensions are multiplied by the resulting scale and rounded: a 200x100 bitmap with
        // scale 0.5 gives 100x50.
        val (outputW, outputH) = if (size == Size2.UNSET) {
            bitmap.width to bitmap.height
        } else {
            if (size.width is Dimension.Px && size.height is Dimension.Px) {
                size.width.px to size.height.px
            } else {
                val scale = ScaleCalculator.calculateScale(
                    bitmap.width, bitmap.height,
                    (size.width as? Dimension.Px)?.px ?: Int.MIN_VALUE,
                    (size.height as? Dimension.Px)?.px ?: Int.MIN_VALUE,
                    Scale.FILL
                )
                (bitmap.width * scale).roundToInt() to (bitmap.height * scale).roundToInt()
            }
        }

        // Bitmap.config can be null, so ARGB_8888 is used when the source has none.
        val output = Bitmap.createBitmap(outputW, outputH, bitmap.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        // Starts fully transparent so pixels outside the rounded path stay see-through.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        val m = Matrix()
        // dx and dy are the space left over after scaling, halved below to center the image. With
        // scale 1.6, a 100x50 source becomes 160x80 in an 80x80 output, dx is -80, and the shader
        // shifts it 40 pixels left.
        val scale = ScaleCalculator.calculateScale(
            bitmap.width, bitmap.height,
            outputW, outputH,
            Scale.FILL
        ).toFloat()
        val dx = outputW - bitmap.width * scale
        val dy = outputH - bitmap.height * scale
        // The translation is set first and the scale is pre-concatenated, so source pixels are
        // scaled before they are shifted. CLAMP repeats edge pixels wherever the image does not
        // cover the output.
        m.setTranslate(dx / 2, dy / 2)
        m.preScale(scale, scale)
        paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).also {
            it.setLocalMatrix(m)
        }

        // addRoundRect takes x/y radius pairs clockwise from top-left, so each corner repeats its
        // value and bottom-right comes before bottom-left.
        val radii = floatArrayOf(
            topLeft, topLeft,
            topRight, topRight,
            bottomRight, bottomRight,
            bottomLeft, bottomLeft
        )

        // The path spans the whole output, and the paint's anti-aliasing smooths the curved edges.
        val rect = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        Path().apply { addRoundRect(rect, radii, Path.Direction.CW) }
            .also { canvas.drawPath(it, paint) }

        return output
    }

    /**
     * Compares the same four radii that hashCode combines, keeping the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return (other is RoundedCornersTransformation && other.topLeft == topLeft
                && other.topRight == topRight
                && other.bottomLeft == bottomLeft
                && other.bottomRight == bottomRight)
    }

    override fun hashCode(): Int {
        var result = topLeft.hashCode()
        result = 31 * result + topRight.hashCode()
        result = 31 * result + bottomLeft.hashCode()
        result = 31 * result + bottomRight.hashCode()
        return result
    }
}
