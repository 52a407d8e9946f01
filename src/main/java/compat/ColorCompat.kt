package compat

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Colour lookups that work on every supported API level: [Impl] hands on to ContextCompat. */
object ColorCompat {

    object Impl {
        @JvmStatic
        @ColorInt
        fun getColor(context: Context, @ColorRes colorId: Int): Int = ContextCompat.getColor(context, colorId)
    }
}
