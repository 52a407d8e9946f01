/*
 * Limits how wide and tall a LinearLayout may measure, using a maximum width and height read from
 * XML attributes, then lets LinearLayout measure as usual. The init reads both bounds once, and
 * onMeasure narrows each incoming measure spec to its bound while keeping the parent's mode.
 */
package com.ecwid.android.general.base.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.resources.StyleableResources

class BoundedLinearLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val boundedWidth: Int
    private val boundedHeight: Int

    init {
        val array = context.obtainStyledAttributes(attrs, StyleableResources.BoundedLinearLayout)
        // A missing attribute gives 0, which onMeasure treats as no bound on that side.
        boundedWidth = array.getDimensionPixelSize(StyleableResources.BoundedLinearLayout_bounded_width, 0)
        boundedHeight = array.getDimensionPixelSize(StyleableResources.BoundedLinearLayout_bounded_height, 0)
        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newWidthMeasureSpec = widthMeasureSpec
        var newHeightMeasureSpec = heightMeasureSpec

        if (boundedWidth >= 1) {
            val widthSize = MeasureSpec.getSize(newWidthMeasureSpec)
            // The bound only ever lowers the size. Example: with a bound of 300px, AT_MOST 500
            // becomes AT_MOST 300 and EXACTLY 500 becomes EXACTLY 300, but an offer of 200 is left
            // as is. An UNSPECIFIED spec of size 0 is also left unbounded.
            if (boundedWidth < widthSize) {
                newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(
                    boundedWidth, MeasureSpec.getMode(newWidthMeasureSpec)
                )
            }
        }
        if (boundedHeight >= 1) {
            val heightSize = MeasureSpec.getSize(newHeightMeasureSpec)
            if (boundedHeight < heightSize) {
                newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    boundedHeight, MeasureSpec.getMode(newHeightMeasureSpec)
                )
            }
        }
        super.onMeasure(newWidthMeasureSpec, newHeightMeasureSpec)
    }
}
