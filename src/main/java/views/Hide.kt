package views

import android.view.View
import app.views.ViewUtils

/** Hides the view with GONE. */
fun View.hide() = ViewUtils.hide(this)

@JvmName("hideView")
fun hide(view: View) = ViewUtils.hide(view)
