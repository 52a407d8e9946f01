package views

import android.view.View
import app.views.ViewUtils

/** Shows the view, or hides it with INVISIBLE so that it keeps its room. */
fun View.setVisibleOrInvisible(visible: Boolean) = ViewUtils.setVisibleOrInvisible(this, visible)
