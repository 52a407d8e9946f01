/*
 * Draws a colored ribbon label made of a text view and a tail image. The constructor inflates
 * both, copies android:text from XML into the text view and paints them with the default ribbon.
 * setRibbonColor resolves a Ribbon to a color through the resource provider and paints both parts
 * with it. It then picks dark or light text from the background's perceived brightness, so the
 * label stays readable.
 */
package com.ecwid.android.features.products.common.ribbon

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import compat.DrawableHelpers as ContextHelpers
import io.sentry.hints.o_2
import kotlin.math.pow
import kotlin.math.sqrt
import app.product.gallery.GalleryColorIds
import app.product.gallery.ProductGalleryViewIds
import app.product.gallery.ProductLayoutIds
import app.product.gallery.RibbonStyleables
import app.transition2.AndroidResources

class RibbonTextView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

  val textView: TextView
  val tailView: ImageView
  val resourceProvider = AndroidResources(context)

  /**
   * These are color resource IDs, not resolved colors; they are turned into colors against the
   * context only when a ribbon color is set.
   */
  @ColorRes val lightTextColor: Int
  @ColorRes val darkTextColor: Int

  init {
    LayoutInflater.from(context).inflate(ProductLayoutIds.view_ribbon_text, this)

    tailView = o_2.a(ProductGalleryViewIds.view_ribbon_text_ribbon_tail, this) as ImageView?
      ?: throw NullPointerException(
        "Missing required view with ID: " + getResources().getResourceName(
          ProductGalleryViewIds.view_ribbon_text_ribbon_tail
        )
      )
    textView = o_2.a(ProductGalleryViewIds.view_ribbon_text_ribbon_text, this) as TextView?
      ?: throw NullPointerException(
        "Missing required view with ID: " + getResources().getResourceName(
          ProductGalleryViewIds.view_ribbon_text_ribbon_text
        )
      )


    lightTextColor = GalleryColorIds.ribbon_light_text_color
    darkTextColor = GalleryColorIds.ribbon_dark_text_color

    // The typed array is recycled only at the end of init, after its text has been read, so that
    // read must stay before the recycle() call.
    val typedArray = context.obtainStyledAttributes(
      attrs,
      RibbonStyleables.RibbonTextView,
      0, 0
    )

    textView.text = typedArray.getText(
      RibbonStyleables.RibbonTextView_android_text
    )

    // Starts with the default ribbon, so the view has a background and a matching text color before
    // any caller sets one.
    setRibbonColor(Ribbon.DEFAULT)

    typedArray.recycle()
  }

  var text: CharSequence?
    get() = textView.text
    set(text) {
      textView.text = text
    }

  fun setRibbonColor(ribbonColor: Ribbon) {
    val resolvedColor = ribbonColor.resolveColor(resourceProvider)
    textView.setBackgroundColor(resolvedColor)
    tailView.setBackgroundColor(resolvedColor)

    val bgColor = ribbonColor.resolveColor(resourceProvider)
    val red = Color.red(bgColor) / 255.0
    val green = Color.green(bgColor) / 255.0
    val blue = Color.blue(bgColor) / 255.0

    // perceived brightness formula
    val brightness = sqrt(
      red.pow(2) * 0.299 + green.pow(2) * 0.587 +
        blue.pow(2) * 0.114
    )

    // Brightness runs from 0 to 1 and the cutoff is 200/255, about 0.784. White (1.0) or yellow
    // (sqrt(0.886) ≈ 0.94) get dark text, while pure red (sqrt(0.299) ≈ 0.55) or black (0) get
    // light text.
    @ColorRes
    val color = if (brightness >= 200 / 255.0) darkTextColor else lightTextColor
    textView.setTextColor(ContextHelpers.ColorResolver.getColor(resourceProvider.context, color))
  }
}
