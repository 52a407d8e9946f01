/*
 * Centers each child in a ConstraintLayout and caps its width at the card width dimension, giving
 * the container and every child the same background color and each child a card elevation.
 * Children added through the overridden addView lose any layout params they came with and receive
 * a fresh set built by maxWidthParams.
 */
package com.ecwid.android.uikit.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.compat.DrawableHelpers
import app.di10.AppResources
import app.resources.ColorResources
import app.resources.DimenResources

/**
 * A Container with restricted width of it's children
 *
 *
 * - Sets child elevation and background color
 * - Restricts child view max-width
 * - Centers child in the Container
 *
 */
@Deprecated("Use CardWidget or com.ecwid.android.general.base.views.BoundedLinearLayout")
class RestrictedWidthContainerView : ConstraintLayout {
    /**
     * Both constructors set the same background. There is no one-argument constructor, so an
     * AttributeSet argument, possibly null, is always required.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.setBackgroundColor(AppResources.context.getColor(ColorResources.u2_background))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.setBackgroundColor(AppResources.context.getColor(ColorResources.u2_background))
    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        // A null child throws here because of the !! operator. The params passed in are ignored in
        // favour of maxWidthParams.
        setChildElevation(child!!)
        super.addView(child, maxWidthParams)
    }

    private fun setChildElevation(child: View) {
        val resources = context.resources
        // Elevation and background are set before the child joins the layout.
        child.elevation = resources.getDimension(DimenResources.card_view_elevation)
        child.setBackgroundColor(DrawableHelpers.ColorApi.getColor(context, ColorResources.u2_background))
    }

    /**
     * Each access builds a new params object, so children never share one. A width of 0 means
     * match-constraint, bounded by matchConstraintMaxWidth.
     */
    private val maxWidthParams: ConstraintLayout.LayoutParams
        get() {
            val params = ConstraintLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Card width limit, both side constraints attached to the parent (id 0)
            params.matchConstraintMaxWidth = resources.getDimensionPixelSize(DimenResources.card_view_width)
            params.leftToLeft = 0
            params.rightToRight = 0
            return params
        }
}
