package views

import android.view.View
import app.views.ViewUtils

/** Shows the view (by default), or hides it with GONE. */
fun View.visible(visible: Boolean = true) = ViewUtils.setVisible(this, visible)

@JvmName("visibleOf")
fun visible(view: View, visible: Boolean) = ViewUtils.setVisible(view, visible)
