/*
 * Fills itself with a fixed vertical-space layout on construction; both constructors need a
 * non-null context and throw NullPointerException without one.
 */
package com.ecwid.android.uikit.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import common.LayoutIds

class VerticalSpace : FrameLayout {

    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : super(context!!, attrs) {
        View.inflate(context, LayoutIds.view_vertical_space, this)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context!!, attrs, defStyle) {
        View.inflate(context, LayoutIds.view_vertical_space, this)
    }
}
