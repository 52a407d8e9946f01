package app.views

import android.view.View

/** Hides the view (GONE), as [ViewUtils.hide]. */
fun View.hide() = ViewUtils.hide(this)
