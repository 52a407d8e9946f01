package app.compat

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Color lookups that work on every supported API level. */
object DrawableHelpers {

    object ColorResolver {
        /** The color of [colorId] in the context's theme. */
        @JvmStatic
        @ColorInt
        fun getColor(context: Context, @ColorRes colorId: Int): Int = ContextCompat.getColor(context, colorId)
    }

    object ColorApi {
        @JvmStatic
        @ColorInt
        fun getColor(context: Context, @ColorRes colorId: Int): Int = ContextCompat.getColor(context, colorId)
    }
}
