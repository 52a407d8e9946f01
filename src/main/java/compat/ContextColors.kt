package compat

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

/** Colour resources resolved against a context, under the name that the order list uses. */
object ContextColors {
    object ColorResolver {
        @JvmStatic
        @ColorInt
        fun resolve(context: Context, @ColorRes colorId: Int): Int = compat.ColorResolver.Impl.resolve(context, colorId)
    }
}
