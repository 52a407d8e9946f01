package viewutils

import android.view.View
import app.views.ViewUtils

/** Shows the view, or hides it with GONE. */
fun View.setVisible(visible: Boolean) = ViewUtils.setVisible(this, visible)

@JvmName("setViewVisible")
fun setVisible(view: View, visible: Boolean) = ViewUtils.setVisible(view, visible)
