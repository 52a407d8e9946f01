/*
 * Shows a rotating sequence of strings through AnimatedView. Each slot is a full-width,
 * wrap-height TextView centered horizontally and styled with a text appearance read from XML
 * attributes.
 */
package com.ecwid.android.uikit.widgets.animated

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.resources.StyleableResources
import styles.ColorIds

class AnimatedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : AnimatedView<View, Any>(context, attrs, defStyleAttr) {

    private val textAppearance: Int

    /**
     * Reads textAppearance, which the init block below assigns; this works because AnimatedView
     * creates its child views lazily, only after construction has finished.
     */
    override fun createView(): View = TextView(context).apply {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        gravity = Gravity.CENTER_HORIZONTAL
        if (textAppearance != Resources.ID_NULL) {
            setTextAppearance(textAppearance)
        }
    }

    override fun bindView(view: View, value: Any) {
        (view as TextView).text = value as String
    }

    init {
        val array = context.obtainStyledAttributes(
            attrs,
            StyleableResources.AnimatedTextView,
            defStyleAttr,
            0
        )
        // Falls back to the Caption appearance when the attribute is absent.
        textAppearance = array.getResourceId(StyleableResources.AnimatedTextView_android_textAppearance, ColorIds.TextAppearance_AppCompat_Caption)
        array.recycle()
    }
}
