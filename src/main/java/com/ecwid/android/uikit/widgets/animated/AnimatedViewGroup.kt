/*
 * Cycles whole view hierarchies. Each value is a ViewGroup moved into a FrameLayout slot, slots
 * are emptied before rebinding, and a restart rebinds at once.
 */
package com.ecwid.android.uikit.widgets.animated

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

open class AnimatedViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : AnimatedView<View, Any>(context, attrs, defStyleAttr) {

    val viewMap = mutableMapOf<Int, ViewGroup>()
    override fun clearView(view: View) {
        (view as ViewGroup).removeAllViews()
    }

    override fun createView(): View = FrameLayout(context).apply {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER_HORIZONTAL
        }
    }

    override fun onCycleStart() {
        updateViews()
    }

    override fun bindView(view: View, value: Any) {
        val container = (view as ViewGroup)
        val view = (value as ViewGroup).apply {
            // A view can have only one parent, so its current parent is emptied first; with a
            // single value, both slots bind the same view and it ends up in whichever was bound
            // last.
            if (parent != null && parent is ViewGroup) {
                (parent as ViewGroup).removeAllViews()
            }
            container.addView(this)
        }
    }

}
