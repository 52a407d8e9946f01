/*
 * Shows a rounded rectangle with a repeating highlight sweep, for use as a loading placeholder.
 * The init block builds the shimmer from two color resources and then adds one full-size child
 * that carries the rounded background.
 */
package com.ecwid.android.features.sitesettings.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.di10.AppResources
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import app.resources.ColorIds as SiteSettingsColors
import app.resources.ColorResources

/**
 * View providing shimmer loading effect
 */
class ShimmerPlaceholderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ShimmerFrameLayout(context, attrs, defStyleAttr) {


    init {
        // With both alphas at 1, the base and highlight colors are fully opaque, and each sweep
        // lasts 2000 ms.
        this.setShimmer(
                Shimmer.ColorHighlightBuilder()
                        .setHighlightColor(AppResources.getColor(SiteSettingsColors.color_shimmer_highlight))
                        .setBaseColor(AppResources.getColor(SiteSettingsColors.color_shimmer_background))
                        .setDropoff(1f)
                        .setDuration(2000)
                        .setHighlightAlpha(1f)
                        .setBaseAlpha(1f)
                        .build()
        )


        val insideView = View(context).apply {
            setBackground(
                GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    // GradientDrawable takes the corner radius in pixels, so 12 is raw pixels and
                    // not dp.
                    cornerRadius = 12f
                    setColor(AppResources.getColor(ColorResources.u2_background))
                }
            )
        }

        addView(insideView)
        // Match-parent params make the child fill this layout at any size.
        insideView.layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

    }



}
