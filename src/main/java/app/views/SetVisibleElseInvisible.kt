package app.views

import android.view.View

/** Shows the view when [visible], else hides it with INVISIBLE, so that it keeps its space. */
fun View.setVisibleElseInvisible(visible: Boolean) = ViewUtils.setVisibleOrInvisible(this, visible)
