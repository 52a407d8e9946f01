package ui.geometry

import format.formatOneDecimal

/**
 * Represents the corner radius (or radii in each dimension), packed into a single [Long].
 */
@JvmInline
value class CornerRadius internal constructor(val packedValue: Long) {
    /** The radius in the horizontal direction. */
    val x: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    /** The radius in the vertical direction. */
    val y: Float
        get() = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())

    /**
     * x is read from the high 32 bits of packedValue and y from the low 32 bits.
     */
    override fun toString(): String {
        // Float equality follows IEEE rules, so a NaN radius never equals itself and always prints
        // the elliptical form.
        if (x == y) {
            return "CornerRadius.circular(" + formatOneDecimal(x) + ')'
        }
        return "CornerRadius.elliptical(" + formatOneDecimal(x) + ", " + formatOneDecimal(y) + ')'
    }

    companion object {
        /** Zero radius in vertical and horizontal directions */
        val Zero: CornerRadius = CornerRadius(0.0f, 0.0f)
    }
}

/** A corner radius from its horizontal and vertical radii. */
fun CornerRadius(x: Float, y: Float = x): CornerRadius = CornerRadius(SizePacker.pack(x, y))
