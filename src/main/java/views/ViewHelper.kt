package views

import android.view.View
import app.views.ViewUtils

/** Visibility and enabled state of the starter-site editor's views. */
object ViewHelper {

    @JvmStatic
    fun setVisibility(visibility: Int, view: View) = ViewUtils.setVisibility(visibility, view)

    @JvmStatic
    fun hide(view: View) = ViewUtils.hide(view)

    @JvmStatic
    fun setEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
    }
}
