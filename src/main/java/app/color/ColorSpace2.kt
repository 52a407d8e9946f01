/*
 * Defines an abstract color space: a non-empty name, a packed model value and an id in -1..63,
 * with conversions to and from XYZ supplied by subclasses. The packed-XY and Z helpers run fromXyz
 * and take components from its result. convertTo runs toXyz on a component array and hands the XYZ
 * values and alpha to ColorKt.pack for the destination. Equality compares id, name and model
 * through ColorModel.sameModel.
 */
package app.color

import app.graphics.ColorKt
import ui.motion.HashUtils

abstract class ColorSpace2(

    val name: String,

    val model: Long,

    val id: Int
) {
  init {
    require(name.isNotEmpty()) { "The name of a color space cannot be null and must contain at least 1 character" }
    require(id in -1..MAX_ID) { "The id must be between -1 and ${MAX_ID}" }
  }

  abstract fun getMinValue(component: Int): Float

  abstract fun getMaxValue(component: Int): Float

  abstract fun toXyz(v: FloatArray): FloatArray

  abstract fun fromXyz(v: FloatArray): FloatArray

  open val isWideGamut: Boolean
    get() = false

  // Packs the first two converted components into one long, high bits first
  open fun toPackedXy(x: Float, y: Float, z: Float): Long {
    val xy = fromXyz(floatArrayOf(x, y, z))
    // The low word is masked with 0xFFFFFFFF so a negative bit pattern in the second component
    // cannot sign-extend over the first.
    return xy[0].toRawBits().toLong() shl 32 or (xy[1].toRawBits().toLong() and
        4294967295L)
  }

  open fun toZ(x: Float, y: Float, z: Float) = fromXyz(floatArrayOf(x, y, z))[2]

  open fun convertTo(x: Float, y: Float, z: Float, alpha: Float, destination: ColorSpace2): Long {
    // The array is sized by the component count held in the model's upper bits
    val v = FloatArray((model shr 32).toInt())
    // Writing index 2 needs the model's upper 32 bits to hold at least 3, or this throws
    // ArrayIndexOutOfBoundsException.
    v[0] = x
    v[1] = y
    v[2] = z
    val xyz = toXyz(v)
    return ColorKt.pack(xyz[0], xyz[1], xyz[2], alpha, destination)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as ColorSpace2

    if (id != other.id) return false
    return name == other.name && ColorModel.sameModel(model, other.model)
  }

  override fun hashCode(): Int {
    return HashUtils.combine(name.hashCode() * 31, 31, model) + id
  }

  final override fun toString(): String {
    return name + " " + "(id=" + id + ", model=" + ColorModel.describe(model) + ")"
  }

  private companion object {
    const val MAX_ID = 63
  }
}
