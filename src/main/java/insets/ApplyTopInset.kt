package insets

import android.view.View
import app.views.ViewInsetsHelper

/** Pads the view's top by the system bars' top inset, so its content stays clear of them. */
fun View.applyTopInset() = ViewInsetsHelper.applyTopPadding(this)
