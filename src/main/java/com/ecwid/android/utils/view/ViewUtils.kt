package com.ecwid.android.utils.view

import android.view.View
import androidx.annotation.IdRes

/** View visibility and lookups for the widgets; visibility hands on to [app.views.ViewUtils]. */
object ViewUtils {

    @JvmStatic
    fun isVisible(view: View): Boolean = app.views.ViewUtils.isVisible(view)

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = app.views.ViewUtils.setVisible(view, visible)

    /** Hides the view with GONE. */
    @JvmStatic
    fun hide(view: View) = app.views.ViewUtils.hide(view)

    @JvmStatic
    fun show(view: View) = setVisible(view, true)

    @JvmStatic
    fun isHidden(view: View): Boolean = !isVisible(view)

    /** Dims a disabled view to half opacity; an enabled one is drawn in full. */
    @JvmStatic
    fun applyEnabledState(view: View, enabled: Boolean) {
        view.alpha = if (enabled) 1f else 0.5f
    }

    @JvmStatic
    fun findView(parent: View, @IdRes id: Int): View? = parent.findViewById(id)
}
