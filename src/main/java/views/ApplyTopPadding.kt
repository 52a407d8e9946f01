package views

import android.view.View
import app.views.ViewInsetsHelper

/** Adds the top window inset to the view's top padding. */
fun View.applyTopPadding() = ViewInsetsHelper.applyTopPadding(this)
