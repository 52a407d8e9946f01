package com.ecwid.android.common.view

import android.view.View

/** Visibility of the report blocks' views. */
object ViewUtils {

    @JvmStatic
    fun show(view: View) = app.views.ViewUtils.setVisible(view, true)

    @JvmStatic
    fun hide(view: View) = app.views.ViewUtils.hide(view)

    /** While a value loads, its view keeps its place but is not shown; the block's loading marker stands in. */
    @JvmStatic
    fun showProgress(view: View) = app.views.ViewUtils.setVisibleOrInvisible(view, false)
}
