/*
 * A view drawn as a thin line. It uses the divider colour when no background was given. Unless the
 * parent fixes its height exactly, it measures itself to the divider thickness plus its vertical
 * padding.
 */
package com.ecwid.android.general.base.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import compat.DrawableHelpers
import app.transition2.AndroidResources
import app.resources.ColorResources
import app.resources.DimenResources

/**
 * Divider view specifying its height
 */
class HorizontalDivider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val resourceHelper = AndroidResources(context)

    init {
        // A background from XML or a style is kept, and only a missing one gets the divider
        // colour.
        if (background == null) {
            setBackgroundColor(
                DrawableHelpers.getColor(context, ColorResources.u2_divider)
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var hightMeasureSpec = heightMeasureSpec

        // Example: with a thickness of 1px and 4px of padding at top and bottom, the height
        // becomes EXACTLY 9px. A fixed or EXACTLY height from the parent passes through unchanged.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            val size =
                paddingTop + resourceHelper.resources.getDimensionPixelSize(DimenResources.horizontal_divider_thickness) + paddingBottom
            hightMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        }

        super.onMeasure(widthMeasureSpec, hightMeasureSpec)
    }
}
