/*
 * Resolves a colour resource through ContextCompat.getColor, which applies the context's theme on
 * API levels that support themed colours.
 */
package compat

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Resolves colour resources against a context's theme. */
object ColorResolver {

    object Impl {
        @JvmStatic
        @ColorInt
        fun resolve(context: Context, @ColorRes colorId: Int): Int = ContextCompat.getColor(context, colorId)
    }
}
