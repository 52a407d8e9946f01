package io.sentry.android.core.internal.util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** A drawable resource loaded for a context (androidx ContextCompat), under the short name its callers use. */
@Suppress("ClassName")
object s_2 {

    @JvmStatic
    fun a(context: Context, @DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}
