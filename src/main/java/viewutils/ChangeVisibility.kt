package viewutils

import android.view.View
import app.views.ViewUtils

/** Sets the view's visibility to [visibility] (View.VISIBLE, INVISIBLE or GONE). */
fun changeVisibility(visibility: Int, view: View) = ViewUtils.setVisibility(visibility, view)
