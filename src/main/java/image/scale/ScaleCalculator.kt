package image.scale

import app.layout2.Scale

/** The factor that fits an image of one size into another. */
object ScaleCalculator {

    /**
     * The factor by which a source of [srcWidth] x [srcHeight] scales to [dstWidth] x [dstHeight]: with [Scale.FILL]
     * it covers the destination (the larger of the two side ratios), with [Scale.FIT] it fits inside it (the smaller).
     * A side given as Int.MIN_VALUE is left out, and the other side's ratio is used alone.
     */
    fun calculateScale(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: Scale): Double {
        val widthRatio = dstWidth.toDouble() / srcWidth
        val heightRatio = dstHeight.toDouble() / srcHeight
        return when {
            dstWidth == Int.MIN_VALUE -> heightRatio
            dstHeight == Int.MIN_VALUE -> widthRatio
            scale == Scale.FILL -> maxOf(widthRatio, heightRatio)
            else -> minOf(widthRatio, heightRatio)
        }
    }
}
