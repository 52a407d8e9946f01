package views

import android.view.View
import app.views.ViewInsetsHelper

/** Adds the top window inset to the view's top margin. */
fun View.applyTopMargin() = ViewInsetsHelper.applyTopMargin(this)
