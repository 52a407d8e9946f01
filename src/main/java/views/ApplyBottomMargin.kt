package views

import android.view.View
import app.views.ViewInsetsHelper

/** Adds the bottom window inset to the view's bottom margin. */
fun View.applyBottomMargin() = ViewInsetsHelper.applyBottomMargin(this)

@JvmName("applyBottomMarginTo")
fun applyBottomMargin(view: View) = ViewInsetsHelper.applyBottomMargin(view)
