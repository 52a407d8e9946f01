package com.ecwid.android.extensions.views

import android.view.View
import app.views.ViewUtils

/** Shows the view. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Hides the view with GONE. */
fun View.hide() = ViewUtils.hide(this)

/** Shows the view, or hides it with GONE. */
fun View.setVisible(visible: Boolean) = ViewUtils.setVisible(this, visible)
