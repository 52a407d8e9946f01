package insets

import android.view.View
import app.views.ViewInsetsHelper

/** Pads the view's bottom by the system bars' bottom inset, so its content stays clear of them. */
fun View.applyBottomInset() = ViewInsetsHelper.applyBottomPadding(this)
