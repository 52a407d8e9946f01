package com.ecwid.android.common.view

import android.view.View
import app.views.ViewUtils

/** Shows the view, or hides it with GONE. */
fun View.setOrHide(visible: Boolean) = ViewUtils.setVisible(this, visible)
