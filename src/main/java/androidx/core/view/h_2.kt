package androidx.core.view

import android.view.View
import android.view.WindowInsets
import androidx.core.graphics.Insets

/**
 * androidx's [WindowInsetsCompat] under the short name that the view helpers give it, with the members they call
 * by letters handed on to it: [a] (the insets' sides by type), [a]() and [d]() (the bottom and top system bar
 * insets), and [h] (the compat form of a platform [WindowInsets]).
 */
class h_2(@JvmField val insets: WindowInsetsCompat) {

    @JvmField
    val a = Impl(insets)

    /** The bottom inset of the system bars. */
    fun a(): Int = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom

    /** The top inset of the system bars. */
    fun d(): Int = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top

    class Impl(private val insets: WindowInsetsCompat) {

        /** The display cutout, if the screen has one here. */
        fun e(): Cutout? = insets.displayCutout?.let { Cutout(it) }

        /** Whether the bars of [type] (a WindowInsetsCompat.Type, e.g. 8 for the keyboard) show. */
        fun p(type: Int): Boolean = insets.isVisible(type)

        /** The insets of [type]. */
        fun f(type: Int): Sides = Sides(insets.getInsets(type))

        /** The insets of the system bars. */
        fun j(): Sides = f(WindowInsetsCompat.Type.systemBars())
    }

    class Cutout(private val cutout: DisplayCutoutCompat) {

        /** The cutout's safe insets. */
        fun a(): Sides = Sides(
            Insets.of(cutout.safeInsetLeft, cutout.safeInsetTop, cutout.safeInsetRight, cutout.safeInsetBottom)
        )
    }

    /** Left ([a]), top ([b]), right ([c]) and bottom ([d]) of an [Insets]. */
    class Sides(insets: Insets) {
        @JvmField
        val a = insets.left

        @JvmField
        val b = insets.top

        @JvmField
        val c = insets.right

        @JvmField
        val d = insets.bottom
    }

    companion object {
        /** The compat form of [insets] as [view] gets them; none when there are none. */
        @JvmStatic
        fun h(view: View?, insets: WindowInsets?): h_2 =
            h_2(if (insets == null) WindowInsetsCompat.CONSUMED else WindowInsetsCompat.toWindowInsetsCompat(insets, view))
    }
}
