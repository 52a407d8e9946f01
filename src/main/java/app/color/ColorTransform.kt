/*
 * Converts colors between two ColorSpace2 instances, and returns each result packed into a long by
 * ColorKt.pack. The general path runs the input through the destination field's fromXyz and may
 * multiply each channel by a white-point ratio. It then finishes with the connector's convertTo
 * toward the source field. RgbTransform instead precomputes one 3x3 matrix from both spaces'
 * transforms and white points. It converts by decoding with the source EOTF, multiplying by that
 * matrix and encoding with the destination OETF. The companion builds three shared instances when
 * the class is first loaded.
 */
package app.color

import app.graphics.ColorKt
import java.util.Arrays

open class ColorTransform(
    val source: ColorSpace2,

    val destination: ColorSpace2,

    val connector: ColorSpace2,

    private val transform: FloatArray?
) {
  /**
   * RGB spaces are swapped for their linear form through normalize, and the per-channel white
   * ratio is derived from the render intent before delegating.
   */
  constructor(
      source: ColorSpace2,
      destination: ColorSpace2,
      renderIntent: Int
  ) : this(destination, normalize(source), normalize(destination),
      whiteAdaptation(source, destination, renderIntent))

  class RgbTransform(
      val rgbSource: RgbColorSpace,
      val rgbDestination: RgbColorSpace,

      renderIntent: Int
  ) : ColorTransform(rgbDestination, rgbSource, rgbDestination, null) {

    // Fixed after init; it maps linear source RGB to linear destination RGB, and ColorMath.rowR,
    // rowG and rowB read it in convert.
    private val matrix: FloatArray

    init {
      val destinationWhitePoint = rgbDestination.whitePoint
      val sourceWhitePoint = rgbSource.whitePoint

      // When both white points match, no adaptation is needed, so the source-to-XYZ matrix is
      // combined directly with the destination's inverse.
      val transform = if (ColorMath.sameWhitePoint(sourceWhitePoint, destinationWhitePoint)) {
        ColorMath.multiply(rgbDestination.inverseTransform, rgbSource.transform)
      } else {
        val srcWhitePoint = sourceWhitePoint.toXyzArray()
        val dstWhitePoint = destinationWhitePoint.toXyzArray()

        // Otherwise each side is adapted to the reference white with the default chromatic
        // adaptation matrix, so both meet in the same XYZ; a side already on the reference white
        // keeps its plain matrix.
        var matrix = rgbSource.transform
        if (!ColorMath.sameWhitePoint(sourceWhitePoint, WhitePoints.REFERENCE)) {
          matrix = ColorMath.multiply(ColorMath.mulVector(ChromaticAdaptation.DEFAULT.matrix,
              srcWhitePoint, Arrays.copyOf(WhitePoints.REFERENCE_XYZ, 3)), matrix)
        }

        var matrix1 = rgbDestination.inverseTransform
        if (!ColorMath.sameWhitePoint(destinationWhitePoint, WhitePoints.REFERENCE)) {
          matrix1 = ColorMath.multiply(ColorMath.mulVector(ChromaticAdaptation.DEFAULT.matrix,
              dstWhitePoint, Arrays.copyOf(WhitePoints.REFERENCE_XYZ, 3)), rgbDestination.transform)
          // The adapted destination matrix maps RGB to XYZ, so it is inverted to map XYZ back to
          // destination RGB.
          matrix1 = ColorMath.invert(matrix1)
        }

        // Render intent 3 also scales by the ratio of the two white points
        if (renderIntent == 3) {
          matrix = ColorMath.scale(floatArrayOf(
              srcWhitePoint[0] / dstWhitePoint[0],
              srcWhitePoint[1] / dstWhitePoint[1],
              srcWhitePoint[2] / dstWhitePoint[2]), matrix)
        }

        ColorMath.multiply(matrix1, matrix)
      }

      matrix = transform
    }

    override fun convert(x: Float, y: Float, z: Float, alpha: Float): Long {
      val sourceEotf = rgbSource.eotf
      // Channels are decoded to linear light first, because the matrix applies only to linear
      // values.
      val linearR = sourceEotf.toLinear(x.toDouble()).toFloat()
      val linearG = sourceEotf.toLinear(y.toDouble()).toFloat()
      val linearB = sourceEotf.toLinear(z.toDouble()).toFloat()

      val r = ColorMath.rowR(linearR, linearG, linearB, matrix)
      val g = ColorMath.rowG(linearR, linearG, linearB, matrix)
      val b = ColorMath.rowB(linearR, linearG, linearB, matrix)

      val destination = rgbDestination

      return ColorKt.pack(destination.oetf.fromLinear(r.toDouble()).toFloat(),
          destination.oetf.fromLinear(g.toDouble()).toFloat(),
          destination.oetf.fromLinear(b.toDouble()).toFloat(), alpha, destination)
    }
  }

  open fun convert(x: Float, y: Float, z: Float, alpha: Float): Long {
    val packedXy = destination.toPackedXy(x, y, z)
    // The two floats are read back from the upper and lower 32 bits, which reverses the packing in
    // toPackedXy.
    var r = java.lang.Float.intBitsToFloat((packedXy shr 32).toInt())
    var g = java.lang.Float.intBitsToFloat((packedXy and 0xFFFFFFFFL).toInt())
    var b = destination.toZ(x, y, z)
    // A null transform leaves the channels unscaled.
    if (transform != null) {
      r *= transform[0]
      g *= transform[1]
      b *= transform[2]

    }
    return connector.convertTo(r, g, b, alpha, source)
  }

  companion object {

    private fun normalize(space: ColorSpace2): ColorSpace2 =
        if (ColorModel.sameModel(space.model, ColorModel.RGB)) ColorMath.linearRgb(space)
        else space

    private fun whiteAdaptation(source: ColorSpace2,
        destination: ColorSpace2, renderIntent: Int): FloatArray? {
      // Only render intent 3 adapts between the white points
      if (renderIntent != 3) return null
      val srcIsRgb = ColorModel.sameModel(source.model, ColorModel.RGB)
      val dstIsRgb = ColorModel.sameModel(destination.model, ColorModel.RGB)
      // A ratio is produced only when exactly one side is RGB; both RGB or neither RGB gives null.
      return if (srcIsRgb && dstIsRgb || !srcIsRgb && !dstIsRgb) {
        null
      } else {
        // A space whose model is RGB must be an RgbColorSpace instance, or this cast throws
        // ClassCastException.
        val rgb = (if (srcIsRgb) source else destination) as RgbColorSpace

        // The RGB side supplies its own white point and the other side supplies the reference;
        // with an RGB source, each ratio is the source white component divided by the reference
        // component.
        val srcWhitePoint = if (srcIsRgb) rgb.whitePoint.toXyzArray() else WhitePoints.REFERENCE_XYZ
        val dstWhitePoint = if (dstIsRgb) rgb.whitePoint.toXyzArray() else WhitePoints.REFERENCE_XYZ

        floatArrayOf(srcWhitePoint[0] / dstWhitePoint[0], srcWhitePoint[1] / dstWhitePoint[1],
            srcWhitePoint[2]
                / dstWhitePoint[2])
      }
    }

    @JvmField
    val IDENTITY: IdentityTransform

    @JvmField
    val FORWARD: ColorTransform

    @JvmField
    val INVERSE: ColorTransform

    /**
     * Runs once when ColorTransform is first used; FORWARD and INVERSE use render intent 0, so
     * whiteAdaptation returns null for both.
     */
    init {
      val identity = IdentityTransform(ColorStandards.RGB_DEFAULT,
          ColorStandards.RGB_DEFAULT, 1)
      IDENTITY = identity

      FORWARD = ColorTransform(ColorStandards.RGB_DEFAULT, ColorStandards.ALTERNATE,
          0)
      INVERSE = ColorTransform(ColorStandards.ALTERNATE, ColorStandards.RGB_DEFAULT,
          0)
    }
  }
}
