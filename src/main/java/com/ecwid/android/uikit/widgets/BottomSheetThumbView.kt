/*
 * Shows the bottom sheet thumb drawable as its background and pins any layout params it receives
 * to the thumb's width and height from resources.
 */
package com.ecwid.android.uikit.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.di10.AppResources
import app.resources.DimenResources
import res.DrawableIds

class BottomSheetThumbView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    init {
        setBackgroundResource(DrawableIds.shape_bottom_sheet_thumb)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        // The params object is changed in place before super, so the parent's values are always
        // replaced; null params go through unchanged.
        params?.width = AppResources.getInteger(DimenResources.bottom_sheet_thumb_width)
        params?.height = AppResources.getInteger(DimenResources.bottom_sheet_thumb_height)
        super.setLayoutParams(params)
    }
}
