package ui.geometry

import format.formatOneDecimal
import kotlin.math.abs
import kotlin.math.min

/**
 * A 2D floating-point size, packed into a single [Long].
 */
@JvmInline
value class Size2 internal constructor(val packedValue: Long) {
    /**
     * The horizontal extent of this size.
     */
    val width: Float
        get() {
            // Unspecified is matched by packed bits, since NaN never equals itself; reading its
            // width or height throws.
            if (packedValue == Unspecified.packedValue) throw IllegalStateException("Size is unspecified")
            return Float.fromBits((packedValue shr 32).toInt())
        }

    /**
     * The vertical extent of this size.
     */
    val height: Float
        get() {
            if (packedValue == Unspecified.packedValue) throw IllegalStateException("Size is unspecified")
            return Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())
        }

    /**
     * Whether either [width] or [height] are less than or equal 0.0.
     */
    val isEmpty: Boolean
        get() {
            // Negative extents also count as empty. A NaN extent fails both comparisons, so it
            // alone never makes the size empty.
            return width <= 0.0f || height <= 0.0f
        }

    /**
     * The smaller of the absolute [width] and [height].
     */
    val minDimension: Float get() = min(abs(width), abs(height))

    override fun toString(): String {
        // The bit check comes before reading width, so Unspecified prints a name instead of
        // throwing.
        return if (packedValue != Unspecified.packedValue) {
            "Size(" + formatOneDecimal(width) + ", " + formatOneDecimal(height) + ")"
        } else {
            "Size.Unspecified"
        }
    }

    companion object {
        /**
         * An empty size, one with a width and height of 0.0.
         */
        val Zero = Size2(0.0f, 0.0f)

        /**
         * Represents an unspecified [Size] value, usually a replacement for `null`
         * when a primitive value is desired.
         */
        val Unspecified = Size2(Float.NaN, Float.NaN)

        /** The width of a packed size, for callers that hold the Long. */
        @JvmStatic
        fun getWidth(packedValue: Long): Float = Size2(packedValue).width

        @JvmStatic
        fun getHeight(packedValue: Long): Float = Size2(packedValue).height

        @JvmStatic
        fun isEmpty(packedValue: Long): Boolean = Size2(packedValue).isEmpty
    }
}

/** A size from its width and height. */
fun Size2(width: Float, height: Float): Size2 = Size2(SizePacker.pack(width, height))
