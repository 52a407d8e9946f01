package app.views

import android.view.View

/** Adds the bottom system-bar inset to the view's bottom padding, as [ViewInsetsHelper.applyBottomPadding]. */
fun View.applyBottomPadding() = ViewInsetsHelper.applyBottomPadding(this)
