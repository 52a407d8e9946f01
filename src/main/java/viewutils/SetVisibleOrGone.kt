package viewutils

import android.view.View
import app.views.ViewUtils

/** Shows the view, or hides it with GONE so that it gives up its room. */
fun View.setVisibleOrGone(visible: Boolean) = ViewUtils.setVisible(this, visible)
