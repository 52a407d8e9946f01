package com.ecwid.android.common.view

import android.view.View
import app.views.ViewUtils

/** Hides the view with GONE. */
fun View.hide() = ViewUtils.hide(this)
