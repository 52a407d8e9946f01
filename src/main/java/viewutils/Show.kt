package viewutils

import android.view.View
import app.views.ViewUtils

/** Shows the view (VISIBLE). */
fun View.show() = ViewUtils.setVisible(this, true)

/** VISIBLE when [visible], else GONE. */
fun View.showIf(visible: Boolean) = ViewUtils.setVisible(this, visible)
