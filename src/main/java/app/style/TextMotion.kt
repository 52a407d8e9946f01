/*
 * Text motion setting made of an integer mode and an animated flag, compared by value, with two
 * shared instances.
 */
package app.style

class TextMotion(
    val mode: Int,
    val animated: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextMotion) return false

        if (mode != other.mode) return false
        if (animated != other.animated) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mode.hashCode()
        result = 31 * result + animated.hashCode()
        return result
    }

    /**
     * Matching is by equality, so any TextMotion(2, false) prints as Static and any other pair
     * besides (1, true) prints Invalid.
     */
    override fun toString(): String = when (this) {
        Static -> "TextMotion.Static"
        Animated -> "TextMotion.Animated"
        else -> "Invalid"
    }

    companion object {
        val Static = TextMotion(2, false)
        val Animated = TextMotion(1, true)
    }
}
