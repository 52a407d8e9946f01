package views

import android.view.View
import app.views.ViewInsetsHelper

/** Adds the left and right window insets to the view's horizontal padding. */
fun View.applyHorizontalPadding() = ViewInsetsHelper.applyHorizontalPadding(this)
