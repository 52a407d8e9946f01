package com.ecwid.android.helpers.ui

import androidx.appcompat.widget.Toolbar
import com.ionos.ecommerce.R

/** Gives a screen's toolbar its back arrow; what a tap on it does stays with the screen. */
object ToolbarNavigator {

    @JvmStatic
    fun apply(toolbar: Toolbar) {
        toolbar.setNavigationIcon(R.drawable.vec_arrow_back_accent_fg)
    }
}
