package views

import android.view.View
import app.views.ViewUtils

/** Whether the view is VISIBLE. */
fun View.isDisplayed(): Boolean = ViewUtils.isVisible(this)
