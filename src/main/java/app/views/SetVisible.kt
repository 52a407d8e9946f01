package app.views

import android.view.View

/** Shows the view when [visible], else hides it (GONE), as [ViewUtils.setVisible]. */
fun View.setVisible(visible: Boolean) = ViewUtils.setVisible(this, visible)

/** The same, with the view given as the first argument. */
@JvmName("setVisibleOf")
fun setVisible(view: View, visible: Boolean) = ViewUtils.setVisible(view, visible)
