package graphics

import androidx.compose.ui.graphics.Color

/**
 * Compose colours for Java callers, which hold them as packed long values: the value that stands for no colour
 * (Compose's Color.Unspecified), and one colour boxed as an object.
 */
class ColorConstants(@JvmField val value: Long) {

    override fun equals(other: Any?): Boolean = other is ColorConstants && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = Color(value.toULong()).toString()

    companion object {
        /** The packed value of Color.Unspecified: no colour given. */
        @JvmField
        val UNSPECIFIED: Long = Color.Unspecified.value.toLong()

        @JvmField
        val UNSET: Long = UNSPECIFIED

        @JvmField
        val unspecified: Long = UNSPECIFIED

        /** The class is stable for Compose: its value never changes. */
        const val code: Int = 0
    }
}
