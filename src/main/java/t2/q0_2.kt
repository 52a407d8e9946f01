package t2

import androidx.compose.ui.graphics.Color

/**
 * Compose's [Color] under the short name that the compiled UI code gives it. An instance is a boxed colour: [a] is
 * its packed value (Color.value as a Long). The companion hands the members that the code calls by letters on to
 * [Color]: [b] (black), [i] (transparent), [j] (unspecified), b(alpha, colour) (the colour with another alpha) and
 * c(colour) (its alpha), for packed and for [Color] values alike.
 */
class q0_2(@JvmField val a: Long) {

    /** This colour as a Compose [Color]. */
    val color: Color
        get() = Color(a.toULong())

    override fun equals(other: Any?): Boolean = other is q0_2 && other.a == a

    override fun hashCode(): Int = a.hashCode()

    override fun toString(): String = color.toString()

    companion object {
        val b: Color = Color.Black

        val i: Color = Color.Transparent

        val j: Color = Color.Unspecified

        fun b(alpha: Float, color: Color): Color = color.copy(alpha = alpha)

        fun b(alpha: Float, color: Long): Long = b(alpha, Color(color.toULong())).value.toLong()

        fun c(color: Color): Float = color.alpha

        fun c(color: Long): Float = Color(color.toULong()).alpha
    }
}
