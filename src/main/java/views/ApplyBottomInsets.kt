package views

import android.view.View
import app.views.ViewInsetsHelper

/** Adds the bottom window inset to the view's bottom padding. */
fun View.applyBottomInsets() = ViewInsetsHelper.applyBottomPadding(this)
