/*
 * A spacer view whose content comes wholly from inflating a fixed layout into itself; it adds no
 * behavior of its own.
 */
package com.ecwid.android.uikit.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.resources.LayoutResources

class HorizontalSpace : FrameLayout {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        inflate(context, LayoutResources.view_horizontal_space, this)
    }
}
