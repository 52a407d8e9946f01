/*
 * Shows a rotating sequence of Drawables by giving AnimatedView an ImageView for each slot that
 * fills the parent and centers the image without enlarging it.
 */
package com.ecwid.android.uikit.widgets.animated

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

class AnimatedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : AnimatedView<View, Any>(context, attrs, defStyleAttr) {

    override fun createView(): View = ImageView(context).apply {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        scaleType = ImageView.ScaleType.CENTER_INSIDE
    }

    /**
     * Values must be Drawables; any other type fails the cast.
     */
    override fun bindView(view: View, value: Any) {
        (view as ImageView).setImageDrawable(value as Drawable)
    }

}
