package viewutils

import android.view.View
import app.views.ViewUtils

/** Sets the view's visibility (View.VISIBLE, INVISIBLE or GONE) unless it already has it. */
fun setVisibility(visibility: Int, view: View) = ViewUtils.setVisibility(visibility, view)
