/*
 * Brush spec that holds a brush value and its alpha, with compared-by-value equality; its brush is
 * the value itself and its intrinsic size is always q0_2.j.
 */
package app.style

import t2.a2_2
import t2.j0_2
import t2.q0_2

class BrushStyle(
    val value: a2_2,
    override val alpha: Float
) : BrushSpec {
    override val intrinsicSize: Long get() = q0_2.j
    override val brush: j0_2 get() = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushStyle) return false

        if (value != other.value) return false
        // compareTo is used instead of != so that two NaN alphas count as equal, while 0.0 and
        // -0.0 count as different.
        if (alpha.compareTo(other.alpha) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + alpha.hashCode()
        return result
    }

    override fun toString(): String = "BrushStyle(value=$value, alpha=$alpha)"
}
