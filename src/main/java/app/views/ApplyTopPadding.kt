package app.views

import android.view.View

/** Adds the top window inset to the view's top padding. */
fun View.applyTopPadding() = ViewInsetsHelper.applyTopPadding(this)
