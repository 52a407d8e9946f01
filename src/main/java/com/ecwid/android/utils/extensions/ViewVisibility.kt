package com.ecwid.android.utils.extensions

import android.view.View
import app.views.ViewUtils

/** Shows the view. */
fun View.show() = ViewUtils.setVisible(this, true)

/** Hides the view with GONE. */
fun View.hide() = ViewUtils.hide(this)

/** Hides the view with INVISIBLE, so that it keeps its space. */
fun View.invisible() = ViewUtils.setVisibility(View.INVISIBLE, this)

/** Shows the view, or hides it with GONE. */
fun View.visible(visible: Boolean) = ViewUtils.setVisible(this, visible)

/** Shows the view, or hides it with INVISIBLE. */
fun View.visibleOrInvisible(visible: Boolean) = ViewUtils.setVisibleOrInvisible(this, visible)
