package androidx.swiperefreshlayout.widget

import android.content.Context
import android.graphics.drawable.Animatable

/**
 * CircularProgressDrawable under its short name: the members that the onboarding loader button calls by letter hand
 * on to the library's drawable.
 */
class d_2(context: Context) : CircularProgressDrawable(context) {

    /** The spin animation, for its running state. */
    val e: Animatable
        get() = this

    /** The ring's colours, colour index, radius and stroke width. */
    val b = RingState()

    /** setStyle: 0 large, 1 default. */
    fun c(size: Int) = setStyle(size)

    inner class RingState {
        var i: IntArray
            get() = colorSchemeColors
            set(value) = setColorSchemeColors(*value)

        /** Starts the ring on the colour at this index. */
        fun a(index: Int) {
            val colors = colorSchemeColors
            setColorSchemeColors(*(colors.drop(index) + colors.take(index)).toIntArray())
        }

        val q: Float
            get() = centerRadius

        val h: Float
            get() = strokeWidth
    }
}
