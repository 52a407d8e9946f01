package viewutils

import android.view.View
import app.views.ViewUtils

/** Hides the view (GONE). */
fun hideView(view: View) = ViewUtils.hide(view)
