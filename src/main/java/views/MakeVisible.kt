package views

import android.view.View
import app.views.ViewUtils

/** Shows the view, or hides it with GONE. */
fun View.makeVisible(visible: Boolean) = ViewUtils.setVisible(this, visible)
