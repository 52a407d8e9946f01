/*
 * Holds a width and height as Dimension values, with value equality, a combined hash and a
 * readable string form.
 */
package app.layout2

import kotlin.jvm.JvmField

class Size2(val width: Dimension, val height: Dimension) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Size2) return false

        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        // The 31 multiplier makes order matter, so a size and its swapped form usually hash
        // differently.
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }

    companion object {
        /**
         * Shared instance whose width and height are both Dimension.Undefined.instance.
         */
        @JvmField
        val UNSET = Size2(Dimension.Undefined.instance, Dimension.Undefined.instance)
    }
}
