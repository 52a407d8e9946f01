package com.ecwid.android.core.util

import android.graphics.drawable.Drawable
import android.widget.TextView

/** The app's view theming helpers. */
object AppTheme {

    /** Shows [drawable] at the start of [view], before its text. */
    fun setIconDrawable(view: TextView, drawable: Drawable) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
    }
}
