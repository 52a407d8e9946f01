package viewutils

import android.view.View
import app.views.ViewUtils

/** Whether the view is VISIBLE. */
fun isViewVisible(view: View): Boolean = ViewUtils.isVisible(view)
