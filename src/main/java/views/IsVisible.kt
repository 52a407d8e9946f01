package views

import android.view.View
import app.views.ViewUtils

/** Whether the view is VISIBLE. */
@JvmName("isViewVisible")
fun View.isVisible(): Boolean = ViewUtils.isVisible(this)

/** Whether the view is VISIBLE; setting false hides it with GONE. */
var View.isVisible: Boolean
    get() = ViewUtils.isVisible(this)
    set(value) = ViewUtils.setVisible(this, value)
