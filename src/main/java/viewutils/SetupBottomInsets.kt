package viewutils

import android.view.View
import app.views.ViewInsetsHelper

/** Adds the bottom window inset to the view's bottom padding. */
fun setupBottomInsets(view: View) = ViewInsetsHelper.applyBottomPadding(view)
