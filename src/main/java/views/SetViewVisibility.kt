package views

import android.view.View
import app.views.ViewUtils

/** Sets the view's visibility (View.VISIBLE, View.INVISIBLE or View.GONE). */
fun setViewVisibility(visibility: Int, view: View) = ViewUtils.setVisibility(visibility, view)
