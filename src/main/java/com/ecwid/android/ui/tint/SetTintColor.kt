package com.ecwid.android.ui.tint

import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

/** Tints the view's background with the colour resource. */
fun View.setTintColor(@ColorRes color: Int) =
    ViewCompat.setBackgroundTintList(this, ContextCompat.getColorStateList(context, color))
