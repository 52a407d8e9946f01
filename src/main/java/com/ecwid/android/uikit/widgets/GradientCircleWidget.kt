/*
 * A round badge that shows either the first letter of a text or a drawable icon over an oval
 * gradient. setInitial and setIcon each hide the other view, so after either call only one of them
 * shows. applyGradient stores the seed and rebuilds the background of the inner gradient view. It
 * takes both the gradient direction and the color pair from seed % 10.
 */
package com.ecwid.android.uikit.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.bindings.GradientCircleBinding
import app.di10.AppResources
import common.ColorIds
import compat.DrawableHelpers
import app.transition2.AndroidResources
import app.resources.DimenResources
import app.views.ViewUtils
import java.util.Locale

class GradientCircleWidget @JvmOverloads constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
  private val helper = AndroidResources(context)
  internal val gradientView: FrameLayout
  private val letterView: TextView
  private val iconView: ImageView

  /**
   * Last value passed to applyGradient; assigning it directly does not redraw the gradient.
   */
  var seed: Long = 0

  init {
    val binding = GradientCircleBinding.inflate(LayoutInflater.from(context), this)
    gradientView = binding.layout
    letterView = binding.text
    iconView = binding.image
  }

  fun setInitial(text: String?) {
    ViewUtils.hide(iconView)
    ViewUtils.setVisibility(0, letterView)
    // Keeps one character and uppercases it in the default locale; "shop" shows "S", and null or
    // empty text gives an empty label.
    letterView.text = text?.take(1)?.uppercase(Locale.getDefault()) ?: ""
  }

  /**
   * drawable is a resource id, resolved through the helper's context.
   */
  fun setIcon(drawable: Int) {
    ViewUtils.hide(letterView)
    ViewUtils.setVisibility(0, iconView)
    iconView.setImageDrawable(DrawableHelpers.Impl.getDrawable(helper.context, drawable))
  }

  fun applyGradient(seed: Long) {
    this.seed = seed
    gradientView.background = null
    gradientView.background = GradientDrawable().also {
      it.shape = GradientDrawable.OVAL
      // The oval is sized to the product icon dimension in pixels, whatever the widget's own size.
      val iconSize = resources.getDimensionPixelSize(DimenResources.product_icon_size)
      it.setSize(iconSize, iconSize)
      // Kotlin's % keeps the sign, so a negative seed gives 0 or a negative remainder and falls to
      // the else branches. For example, 23 gives 3 (BR_TL with the orange colors), while 10 and -3
      // both give BR_TL with the rosy colors.
      it.orientation = when (seed % 10) {
        1L -> GradientDrawable.Orientation.TL_BR
        2L -> GradientDrawable.Orientation.BOTTOM_TOP
        3L -> GradientDrawable.Orientation.BR_TL
        4L -> GradientDrawable.Orientation.BL_TR
        5L -> GradientDrawable.Orientation.TOP_BOTTOM
        6L -> GradientDrawable.Orientation.RIGHT_LEFT
        7L -> GradientDrawable.Orientation.LEFT_RIGHT
        8L -> GradientDrawable.Orientation.TR_BL
        9L -> GradientDrawable.Orientation.BOTTOM_TOP
        else -> GradientDrawable.Orientation.BR_TL
      }
      // Uses the same remainder as the orientation, so a given seed always pairs the same
      // direction with the same start and end colors.
      it.colors = when(seed % 10) {
        1L -> intArrayOf(AppResources.getColor(ColorIds.gradient_greenish_start), AppResources.getColor(ColorIds.gradient_greenish_end))
        2L -> intArrayOf(AppResources.getColor(ColorIds.gradient_neon_start), AppResources.getColor(ColorIds.gradient_neon_end))
        3L -> intArrayOf(AppResources.getColor(ColorIds.gradient_orange_start), AppResources.getColor(ColorIds.gradient_orange_end))
        4L -> intArrayOf(AppResources.getColor(ColorIds.gradient_fresh_start), AppResources.getColor(ColorIds.gradient_fresh_end))
        5L -> intArrayOf(AppResources.getColor(ColorIds.gradient_bluish_start), AppResources.getColor(ColorIds.gradient_bluish_end))
        6L -> intArrayOf(AppResources.getColor(ColorIds.gradient_glamour_start), AppResources.getColor(ColorIds.gradient_glamour_end))
        7L -> intArrayOf(AppResources.getColor(ColorIds.gradient_sweet_start), AppResources.getColor(ColorIds.gradient_sweet_end))
        8L -> intArrayOf(AppResources.getColor(ColorIds.gradient_bubblegum_start), AppResources.getColor(ColorIds.gradient_bubblegum_end))
        9L -> intArrayOf(AppResources.getColor(ColorIds.gradient_lacquer_start), AppResources.getColor(ColorIds.gradient_lacquer_end))
        else -> intArrayOf(AppResources.getColor(ColorIds.gradient_rosy_start), AppResources.getColor(ColorIds.gradient_rosy_end))
      }
    }
  }
}
