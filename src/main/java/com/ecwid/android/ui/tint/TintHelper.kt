/*
 * Sets a one-colour background tint, from a colour value, on any view or on a MaterialButton.
 */
package com.ecwid.android.ui.tint

import android.content.res.ColorStateList
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat
import com.google.android.material.button.MaterialButton

/** Tints the backgrounds of the widgets' buttons with a colour value. */
object TintHelper {

    /**
     * ColorStateList.valueOf gives the same colour for every state; ViewCompat sets it on any
     * view.
     */
    @JvmStatic
    fun tintBackground(view: View, @ColorInt color: Int) =
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color))

    @JvmStatic
    fun tintMaterialBackground(button: MaterialButton, @ColorInt color: Int) {
        button.backgroundTintList = ColorStateList.valueOf(color)
    }
}
