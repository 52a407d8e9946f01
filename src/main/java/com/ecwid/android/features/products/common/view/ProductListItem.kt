/*
 * Renders one product row in a list. The constructor inflates the row, resolves its children and
 * sets padding, a ripple foreground and a background. bind() stores the product and fills in the
 * name, main image, price, stock label and variation strip. It dims parts to half opacity when the
 * product's taxable flag is false, and it wires the click and drag-handle listeners to callbacks
 * that the owner assigns. setDragMode swaps the checkbox for the drag handle.
 */
package com.ecwid.android.features.products.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.general.base.views.HorizontalDivider
import compat.DrawableHelpers as ContextHelpers
import app.search.ContentDescriptions
import app.search.ImageLoader
import io.sentry.hints.o_2
import org.koin.core.context.GlobalContext
import app.pricing.ProductPriceUtils
import app.product.gallery.ProductGalleryViewIds
import app.product.gallery.ProductLayoutIds
import app.transition2.AndroidResources
import app.auth3.FeatureFlags
import stringres.AppPlurals
import stringres.StringResources
import app.resources.ColorResources
import app.resources.DimenResources
import uikit.DrawableIds
import app.views.ViewUtils

class ProductListItem @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
  defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyle, defStyleRes) {

  val resourceProvider = AndroidResources(context)
  val iconView: ImageView
  val nameView: TextView
  val priceView: TextView
  val amountView: TextView

  @JvmField val subproductsContainer: LinearLayout
  val subproductsCountView: TextView
  val disabledView: TextView
  val checkBox: AppCompatCheckBox
  private val variationImages: Array<ImageView>
  val dragHandleView: ImageView
  @JvmField val imageLoader = ImageLoader(0)

  /**
   * Resolved from Koin's global container when the row is constructed, so Koin must already be
   * started; the tax setting is read from it on every bind.
   */
  private val priceSettings: FeatureFlags = GlobalContext.get().get()

  /**
   * Holds the product from the latest bind; click listeners read it at click time.
   */
  private var product: Product? = null

  var onProductClick: ((Product) -> Unit)? = null
  /**
   * Unlike onProductClick, this value is captured when bind() builds the variations listener, so
   * it must be set before bind; a later change takes effect only after the next bind.
   */
  var onProductVariationsClick: ((Product) -> Unit)? = null
  var afterClickAction: (() -> Unit)? = null
  var onDragHandleTouchListener: (() -> Unit)? = null

  /**
   * Setting this also checks or unchecks the checkbox.
   */
  var productSelected: Boolean = false
    set(selected) {
      field = selected
      checkBox.isChecked = selected
    }

  init {
    LayoutInflater.from(context).inflate(ProductLayoutIds.view_product_item, this)

    // The dividers are looked up but not kept, so a layout without them fails construction; each
    // lookup here throws a NullPointerException naming the missing resource.
    o_2.a(ProductGalleryViewIds.item_product_horizontal_divider, this) as HorizontalDivider?
      ?: throw NullPointerException(
        "Missing required view with ID: " + getResources().getResourceName(
          ProductGalleryViewIds.item_product_horizontal_divider
        )
      )
    iconView = o_2.a(ProductGalleryViewIds.item_product_image_view_icon, this) as ImageView?
      ?: throw NullPointerException(
        "Missing required view with ID: " + getResources().getResourceName(
          ProductGalleryViewIds.item_product_image_view_icon
        )
      )
    subproductsContainer =
      o_2.a(ProductGalleryViewIds.item_product_linear_layout_subproducts_container, this) as LinearLayout?
        ?: throw NullPointerException(
          "Missing required view with ID: " + getResources().getResourceName(
            ProductGalleryViewIds.item_product_linear_layout_subproducts_container
          )
        )
    amountView = o_2.a(ProductGalleryViewIds.item_product_text_view_amount, this) as TextView?
      ?: throw NullPointerException(
        "Missing required view with ID: " + getResources().getResourceName(
          ProductGalleryViewIds.item_product_text_view_amount
        )
      )
    disabledView = o_2.a(ProductGalleryViewIds.item_product_text_view_disabled, this) as TextView?
      ?: throw NullPointerException(
        "Missing required view with ID: " + getResources().getResourceName(
          ProductGalleryViewIds.item_product_text_view_disabled
        )
      )
    nameView = o_2.a(ProductGalleryViewIds.item_product_text_view_name, this) as TextView?
      ?: throw NullPointerException(
        "Missing required view with ID: " + getResources().getResourceName(
          ProductGalleryViewIds.item_product_text_view_name
        )
      )
    priceView = o_2.a(ProductGalleryViewIds.item_product_text_view_price, this) as TextView?
      ?: throw NullPointerException(
        "Missing required view with ID: " + getResources().getResourceName(
          ProductGalleryViewIds.item_product_text_view_price
        )
      )
    subproductsCountView =
      o_2.a(ProductGalleryViewIds.item_product_text_view_subproducts, this) as TextView?
        ?: throw NullPointerException(
          "Missing required view with ID: " + getResources().getResourceName(
            ProductGalleryViewIds.item_product_text_view_subproducts
          )
        )
    val firstVariationImage = o_2.a(
      ProductGalleryViewIds.item_product_variation_first_image, this
    ) as ImageView?
      ?: throw NullPointerException(
        "Missing required view with ID: " + getResources().getResourceName(
          ProductGalleryViewIds.item_product_variation_first_image
        )
      )
    val secondVariationImage =
      o_2.a(ProductGalleryViewIds.item_product_variation_second_image, this) as ImageView?
        ?: throw NullPointerException(
          "Missing required view with ID: " + getResources().getResourceName(
            ProductGalleryViewIds.item_product_variation_second_image
          )
        )
    val thirdVariationImage =
      o_2.a(ProductGalleryViewIds.item_product_variation_third_image, this) as ImageView?
        ?: throw NullPointerException(
          "Missing required view with ID: " + getResources().getResourceName(
            ProductGalleryViewIds.item_product_variation_third_image
          )
        )
    o_2.a(ProductGalleryViewIds.item_products_subproducts_divider, this) as HorizontalDivider?
      ?: throw NullPointerException(
        "Missing required view with ID: " + getResources().getResourceName(
          ProductGalleryViewIds.item_products_subproducts_divider
        )
      )
    dragHandleView = o_2.a(
      ProductGalleryViewIds.view_item_product_image_view_drag_handle, this
    ) as ImageView?
      ?: throw NullPointerException(
        "Missing required view with ID: " + getResources().getResourceName(
          ProductGalleryViewIds.view_item_product_image_view_drag_handle
        )
      )
    checkBox = o_2.a(
      ProductGalleryViewIds.view_item_product_item_checkbox, this
    ) as AppCompatCheckBox?
      ?: throw NullPointerException(
        "Missing required view with ID: " + getResources().getResourceName(
          ProductGalleryViewIds.view_item_product_item_checkbox
        )
      )

    // Only the start and top padding come from dimension resources; end and bottom keep their
    // current values.
    setPaddingRelative(
      resourceProvider.resources.getDimensionPixelSize(DimenResources.list_item_left_space),
      resourceProvider.resources.getDimensionPixelSize(DimenResources.medium_space),
      paddingEnd,
      paddingBottom
    )
    foreground = ContextHelpers.DrawableLoader.load(context, DrawableIds.uikit_ripple)
    setBackgroundColor(ContextHelpers.ColorResolver.getColor(context, ColorResources.u2_background))
    // The order matters: indexes 0 to 2 are the slots for the first three variations.
    variationImages = arrayOf(firstVariationImage, secondVariationImage, thirdVariationImage)
  }

  private fun setName(product: Product) {
    nameView.text = product.name
    // The taxable flag drives the dimming here and in the other setters; false gives alpha 0.5.
    setAlphaByAvailability(nameView, product.taxable)
  }

  private fun setPrice(product: Product) {
    val priceIncludingTax = priceSettings.isPriceIncludingTax()
    // The visible text and the content description come from two different formatters, so screen
    // readers get the formatProductPrice wording.
    priceView.text = ProductPriceUtils.formatPriceDisplay(product, priceIncludingTax, true)

    ContentDescriptions.setDescription(
      priceView,
      ProductPriceUtils.formatProductPrice(product, priceIncludingTax)
    )
    setAlphaByAvailability(priceView, product.taxable)
  }

  private fun setVariations(product: Product) {
    val variations = product.reviews
    // On an empty list the container is hidden, and the early return leaves the previous count
    // text and images in place.
    ViewUtils.setVisible(subproductsContainer, variations.isNotEmpty())
    if (variations.isEmpty()) {
      return
    }

    subproductsCountView.text = resourceProvider.getPluralFormattedString(
      AppPlurals.product_variations_amount_list,
      variations.size, "amount"
    )
    setVariationsImage(product)
  }

  private fun setVariationsImage(product: Product) {
    // All slots are hidden first, so images from a previous bind do not stay visible when the new
    // product has fewer variations or URLs.
    variationImages.forEach { ViewUtils.hide(it) }
    product.reviews.forEachIndexed { index, v ->
      if (index == variationImages.size || index == product.reviews.size) return

      val imageView = variationImages[index]
      val url = v.variationImage.imageUrl
      // A variation with no image URL leaves its own slot hidden, and later variations do not move
      // into it, so the strip can have a gap.
      if (url != null) {
        ViewUtils.setVisibility(View.VISIBLE, imageView)
        ImageLoader.loadImage(imageLoader, url, context, imageView)
        setAlphaByAvailability(imageView, true)
      }
    }
  }

  fun bind(product: Product, showLowStock: Boolean) {
    this.product = product
    setName(product)
    // The first non-null of large, medium, small, original and thumbnail from the default variant
    // is used; for example, with large null and medium set, medium wins. With no default variant
    // or no URLs, null is passed to the loader.
    val imageUrl: String? = product.findDefaultVariant()?.urls
      ?.let { urls ->
        arrayOf(
          urls.large,
          urls.medium,
          urls.small,
          urls.original,
          urls.thumbnail
        ).filterNotNull().firstOrNull()
      }
    ImageLoader.loadImage(imageLoader, imageUrl, context, iconView)
    setAlphaByAvailability(iconView, product.taxable)
    setPrice(product)
    ViewUtils.setVisible(disabledView, !product.taxable)

    val maximumQuantity = product.maxQuantity
    val quantity = product.quantity
    val unlimited = product.available
    // Cases are checked in order, so the available flag wins over the stock counts. With it false,
    // a quantity of 0 or less gives the out-of-stock text. A quantity of 3 with maxQuantity 5 and
    // showLowStock true gives the low-stock text. The in-stock text is used if showLowStock is
    // false, if maxQuantity is null, or for a quantity of 7.
    val amountText = when {
      unlimited -> resourceProvider.resources.getString(StringResources.product_availability_unlimited)
      quantity <= 0L -> resourceProvider.resources.getString(StringResources.product_availability_out)
      showLowStock && maximumQuantity != null && quantity <= maximumQuantity -> resourceProvider.resources.getString(
        StringResources.product_availability_low_stock,
        quantity
      )

      else -> resourceProvider.resources.getString(StringResources.product_availability_in_stock, quantity)
    }
    amountView.text = amountText

    @ColorRes
    val textColor = when {
      unlimited -> ColorResources.u2_label_secondary
      quantity <= 0L -> ColorResources.u2_red
      showLowStock && maximumQuantity != null && quantity <= maximumQuantity -> ColorResources.u2_orange
      else -> ColorResources.u2_label_secondary
    }
    amountView.setTextColor(ContextHelpers.ColorResolver.getColor(resourceProvider.context, textColor))
    setAlphaByAvailability(amountView, product.taxable)
    setVariations(product)

    // The touch listener fires the drag callback only on ACTION_DOWN and returns false, leaving
    // the event unconsumed for the view's own handling.
    dragHandleView.setOnTouchListener { _, event ->
      if (event.actionMasked == MotionEvent.ACTION_DOWN) {
        onDragHandleTouchListener?.invoke()
      }
      false
    }
    // Wrapping onProductClick in a lambda delays reading the property until the click, so the
    // owner can assign it after bind.
    val productClickAction: (Product) -> Unit = { onProductClick?.invoke(it) }
    setOnClickListener(createClickListener(productClickAction))
    subproductsContainer.setOnClickListener(createClickListener(onProductVariationsClick))
  }

  // Runs the given action for the bound product, then the after-click action
  private fun createClickListener(action: ((Product) -> Unit)?) = View.OnClickListener {
    product?.let { action?.invoke(it) }
    // Runs even when the action or the product is null.
    afterClickAction?.invoke()
  }

  fun setDragMode(isDragModeEnabled: Boolean) {
    // This keeps exactly one of the drag handle and the checkbox visible.
    ViewUtils.setVisible(dragHandleView, isDragModeEnabled)
    ViewUtils.setVisible(checkBox, !isDragModeEnabled)
  }

  companion object {
    val defaultStyle = 0

    /**
     * Rows pass the taxable flag here, while variation images always pass true and stay fully
     * opaque.
     */
    fun setAlphaByAvailability(view: View, available: Boolean) {
      when {
        available -> view.alpha = 1f
        !available -> view.alpha = 0.5f
      }
    }
  }
}
