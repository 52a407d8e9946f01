/*
 * Builds the product details header from an inflated layout: the constructor inflates it, resolves
 * each child view by ID and applies a selectable background. A missing child fails construction.
 * Callers then push data through the setters, each of which writes straight into one child view.
 * Ribbon color, text and visibility go to the embedded RibbonTextView, and the subtitle line hides
 * itself when it has no visible text.
 */
package com.ecwid.android.features.products.common.ribbon

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import app.di10.AppResources
import io.sentry.hints.o_2
import app.product.gallery.ProductGalleryViewIds
import app.product.gallery.ProductLayoutIds
import stringres.StringResources
import app.views.ViewUtils

class ProductDetailsHeaderView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

  val ribbonView: RibbonTextView
  val productNameView: TextView
  val subtitleView: TextView
  val skuView: TextView

  init {
    // Inflate the layout file for the view
    LayoutInflater.from(context).inflate(ProductLayoutIds.view_product_details_header_view, this)

    // The arrow image and the barrier are never stored, but they are still looked up, so a layout
    // without them fails here at construction rather than later.
    o_2.a(ProductGalleryViewIds.fragment_product_details_arrow_image_view, this) as ImageView?
      ?: throw NullPointerException(
        "Missing required view with ID: " + getResources().getResourceName(
          ProductGalleryViewIds.fragment_product_details_arrow_image_view
        )
      )
    o_2.a(
      ProductGalleryViewIds.fragment_product_details_second_line_bottom_barrier, this
    ) as Barrier?
      ?: throw NullPointerException(
        "Missing required view with ID: " + getResources().getResourceName(
          ProductGalleryViewIds.fragment_product_details_second_line_bottom_barrier
        )
      )
    // Every stored child follows the same pattern: a null result throws a NullPointerException
    // whose message carries the ID's resource name, which points straight at the faulty layout.
    ribbonView =
      o_2.a(ProductGalleryViewIds.fragment_product_details_second_line_ribbon_text, this) as RibbonTextView?
        ?: throw NullPointerException(
          "Missing required view with ID: " + getResources().getResourceName(
            ProductGalleryViewIds.fragment_product_details_second_line_ribbon_text
          )
        )
    subtitleView = o_2.a(
      ProductGalleryViewIds.fragment_product_details_second_line_subtitle, this
    ) as TextView?
      ?: throw NullPointerException(
        "Missing required view with ID: " + getResources().getResourceName(
          ProductGalleryViewIds.fragment_product_details_second_line_subtitle
        )
      )
    productNameView =
      o_2.a(ProductGalleryViewIds.fragment_product_details_text_widget_product_name, this) as TextView?
        ?: throw NullPointerException(
          "Missing required view with ID: " + getResources().getResourceName(
            ProductGalleryViewIds.fragment_product_details_text_widget_product_name
          )
        )
    skuView = o_2.a(
      ProductGalleryViewIds.fragment_product_details_text_widget_product_sku, this
    ) as TextView?
      ?: throw NullPointerException(
        "Missing required view with ID: " + getResources().getResourceName(
          ProductGalleryViewIds.fragment_product_details_text_widget_product_sku
        )
      )

    ViewUtils.applySelectableBackground(this)
  }

  /**
   * Holds no state of its own: reads and writes both go straight to the name TextView.
   */
  var productName: CharSequence?
    get() = productNameView.text
    set(productName) {
      productNameView.text = productName
    }

  fun setProductSku(productSku: String?) {
    // The SKU is not shown raw; it is inserted into the order_product_sku_pattern string, so the
    // text around it comes from resources.
    skuView.text = AppResources.resources.getFormattedString(
      StringResources.order_product_sku_pattern,
      productSku
    )
  }

  fun setProductSubtitle(productSubtitle: String?) {
    val subtitleView = subtitleView
    subtitleView.text = productSubtitle
    // Visible only when the text has a non-whitespace character: null, "" or "   " hide the line,
    // while "Blue" shows it.
    ViewUtils.setVisible(subtitleView, productSubtitle.isNullOrBlank().not())
  }

  fun setRibbonColor(ribbonColor: Ribbon?) {
    // A null ribbon is ignored and the ribbon keeps its current color, which right after
    // construction is the default that the ribbon view sets for itself.
    if (ribbonColor == null) {
      return
    }

    ribbonView.setRibbonColor(ribbonColor)
  }

  fun setRibbonText(ribbonText: String?) {
    ribbonView.text = ribbonText
  }

  fun setRibbonVisibility(isVisible: Boolean) {
    ViewUtils.setVisible(ribbonView, isVisible)
  }
}
