package ui.geometry

import format.formatOneDecimal
import kotlin.math.sqrt

/**
 * Holds a 2D coordinate, packed into a single [Long].
 */
@JvmInline
value class Offset internal constructor(val packedValue: Long) {

    /**
     * The horizontal component of this offset.
     */
    val dx: Float
        get() {
            // Unspecified is matched by its packed bits because NaN never equals itself as a
            // float; reading it throws instead of returning NaN.
            if (packedValue == Unspecified.packedValue) throw IllegalStateException("Offset is unspecified")
            // dx is stored in the high 32 bits, dy in the low 32 bits.
            return Float.fromBits((packedValue shr 32).toInt())
        }

    /**
     * The vertical component of this offset.
     */
    val dy: Float
        get() {
            if (packedValue == Unspecified.packedValue) throw IllegalStateException("Offset is unspecified")
            return Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())
        }

    /**
     * Create a new offset with the given components, keeping the ones not specified.
     */
    fun copy(dx: Float = this.dx, dy: Float = this.dy): Offset = Offset(dx, dy)

    /**
     * Return the euclidean distance from [Offset.Zero] to this [Offset]
     */
    fun getDistance(): Float {
        // Example: Offset(3, 4) gives 5. Throws for Unspecified, since dx is read first.
        return sqrt(dx * dx + dy * dy)
    }

    /**
     * Both operands are read through dx and dy, so an Unspecified operand on either side throws.
     */
    operator fun minus(other: Offset): Offset {
        return Offset(dx - other.dx, dy - other.dy)
    }

    operator fun plus(other: Offset): Offset {
        return Offset(dx + other.dx, dy + other.dy)
    }

    /**
     * Returns the component-wise multiplication of this offset and [operand].
     */
    operator fun times(operand: Float): Offset =
        Offset(dx * operand, dy * operand)

    /**
     * Unlike dx and dy, printing Unspecified never throws.
     */
    override fun toString(): String =
        if (isSpecified) {
            "Offset(" + formatOneDecimal(dx) + ", " + formatOneDecimal(dy) + ")"
        } else {
            "Offset.Unspecified"
        }

    /**
     * Infinite has real components and can be read; only Unspecified throws on access.
     */
    companion object {
        /**
         * An offset with zero magnitude.
         */
        val Zero: Offset = Offset(0.0f, 0.0f)

        /**
         * An offset with infinite horizontal and vertical components.
         */
        val Infinite: Offset = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)

        /**
         * Represents an unspecified [Offset] value, usually a replacement for `null`
         * when a primitive value is desired.
         */
        val Unspecified: Offset = Offset(Float.NaN, Float.NaN)
    }
}

/** An offset from its horizontal and vertical components. */
fun Offset(dx: Float, dy: Float): Offset = Offset(SizePacker.pack(dx, dy))

/** False only for [Offset.Unspecified]. */
val Offset.isSpecified: Boolean
    get() = packedValue != Offset.Unspecified.packedValue
