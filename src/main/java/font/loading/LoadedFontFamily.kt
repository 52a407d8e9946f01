package font.loading

import android.graphics.Typeface

/**
 * FontFamily backed by an [Typeface] instance
 */
class LoadedFontFamily(
    /**
     * A Typeface instance where the font has been loaded.
     */
    val typeface: Typeface? = null
) : FontFamilyRequest() {

    /**
     * Two instances are equal only when their typefaces are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadedFontFamily) return false

        if (typeface != other.typeface) return false

        return true
    }

    override fun hashCode(): Int {
        return typeface!!.hashCode()
    }

    /**
     * A null typeface is printed as "null".
     */
    override fun toString(): String {
        return "LoadedFontFamily(typeface=$typeface)"
    }
}
