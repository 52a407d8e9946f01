/*
 * Shows an address row with an optional label, a chevron, a bottom divider and an embedded map
 * preview. The constructor inflates a layout and binds each required child by ID, throwing
 * NullPointerException with the resource name if one is absent. It then applies the styled
 * attributes. The mapCoordinates and addressText setters store their value and reach the views
 * only once those are bound. The host must forward its lifecycle through createMap, startMap,
 * resumeMap, pauseMap, stopMap, destroyMap and notifyLowMemory, each of which hands a MapView
 * action to mapHelper. Taps on the map overlay invoke onMapClicked, if it is set.
 */
package com.ecwid.android.ui.widgets

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.billingclient.api.d0_2
import com.ecwid.android.ui.order.MapCoordinates
import com.google.android.gms.maps.MapView
import app.resources.DimenResources
import app.ui.map.MapPanelUpdater
import io.sentry.hints.o_2
import app.transition2.AndroidResources as ResourceProvider
import views.isVisible
import views.setVisible
import orderviews.IdResourceIds
import orderviews.LayoutResourceIds
import orderviews.StyleableResourceIds

class OrderAddressView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
  defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

  private lateinit var labelView: TextView
  private lateinit var addressTextView: TextView
  internal lateinit var cardView: CardView

  private lateinit var mapOverlayView: View
  internal lateinit var mapView: DeferredMapView
  private lateinit var mapHelper: d0_2
  private lateinit var chevronView: ImageView
  private lateinit var dividerView: View

  /**
   * Each assignment hands mapHelper a MapPanelUpdater built from this view and whether the new
   * value is non-null.
   */
  var mapCoordinates: MapCoordinates? = null
    set(value) {
      field = value
      // Before mapView is bound, only the field changes, and init applies the stored value later.
      if (this::mapView.isInitialized) {
        val isMap = value != null
        mapHelper.a(MapPanelUpdater(this, isMap))
      }
    }

  var addressText: String = ""
    set(value) {
      field = value
      if (this::addressTextView.isInitialized) {
        addressTextView.text = value
      }
    }

  var onMapClicked: (() -> Unit)? = null

  init {
    val resourceProvider = ResourceProvider(context)

    LayoutInflater.from(context).inflate(LayoutResourceIds.view_order_address, this)
    // Each lookup is cast to a nullable type, so a missing ID fails here with the resource name
    // rather than later with a bare null access.
    chevronView =
      o_2.a(IdResourceIds.view_order_address_arrow_image_view, this) as ImageView?
        ?: throw NullPointerException(
          "Missing required view with ID: ${resources.getResourceName(IdResourceIds.view_order_address_arrow_image_view)}"
        )
    cardView =
      o_2.a(IdResourceIds.view_order_address_card_view, this) as CardView?
        ?: throw NullPointerException(
          "Missing required view with ID: ${resources.getResourceName(IdResourceIds.view_order_address_card_view)}"
        )
    dividerView =
      o_2.a(IdResourceIds.view_order_address_divider, this) ?: throw NullPointerException(
        "Missing required view with ID: ${resources.getResourceName(IdResourceIds.view_order_address_divider)}"
      )
    labelView =
      o_2.a(IdResourceIds.view_order_address_label, this) as TextView?
        ?: throw NullPointerException(
          "Missing required view with ID: ${resources.getResourceName(IdResourceIds.view_order_address_label)}"
        )
    mapOverlayView =
      o_2.a(IdResourceIds.view_order_address_map_overlay, this) ?: throw NullPointerException(
        "Missing required view with ID: ${resources.getResourceName(IdResourceIds.view_order_address_map_overlay)}"
      )
    // The layout must declare a DeferredMapView under this ID, because a view of another type
    // throws ClassCastException at this cast.
    mapView = o_2.a(IdResourceIds.view_order_address_map_view, this) as DeferredMapView?
      ?: throw NullPointerException(
        "Missing required view with ID: ${resources.getResourceName(IdResourceIds.view_order_address_map_view)}"
      )
    addressTextView =
      o_2.a(IdResourceIds.view_order_address_text_view, this) as TextView?
        ?: throw NullPointerException(
          "Missing required view with ID: ${resources.getResourceName(IdResourceIds.view_order_address_text_view)}"
        )

    // Replaces any layout params with full width and content height.
    layoutParams = ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    // Keeps the row at least as tall as the touch-target dimension, even when it has little
    // content.
    minimumHeight =
      resourceProvider.resources.getDimensionPixelSize(DimenResources.touch_target_min_size)

    // mapHelper is created only after mapView is bound, which is why the mapCoordinates setter
    // checks mapView first.
    mapHelper = d0_2(mapView)
    addressTextView.text = addressText
    // Property initializers have already run at this point, so mapCoordinates is null and false is
    // passed.
    mapHelper.a(MapPanelUpdater(this, mapCoordinates != null))
    mapOverlayView.setOnClickListener {
      onMapClicked?.invoke()
    }

    // These attributes must all be read before recycle() is called further down.
    val a =
      context.obtainStyledAttributes(attrs, StyleableResourceIds.OrderAddressView, defStyle, 0)
    val labelText = a.getString(StyleableResourceIds.OrderAddressView_android_label)
    // The label stays hidden unless the android:label attribute is given.
    labelView.setVisible(labelText != null)
    if (labelText != null) {
      labelView.text = labelText
    }
    // The chevron is hidden by default, while the divider below is shown by default.
    val showChevron = a.getBoolean(StyleableResourceIds.OrderAddressView_showChevron, false)
    chevronView.setVisible(showChevron)
    val showBottomDivider =
      a.getBoolean(StyleableResourceIds.OrderAddressView_showBottomDivider, true)
    dividerView.setVisible(showBottomDivider)
    a.recycle()
  }

  fun createMap(savedInstance: Bundle) {
    // The caller must supply a non-null Bundle here, unlike DeferredMapView.onCreate, which
    // accepts null.
    mapHelper.a { it.onCreate(savedInstance) }
  }

  fun startMap() {
    mapHelper.a(MapView::onStart)
  }

  fun stopMap() {
    mapHelper.a(MapView::onStop)
  }

  fun resumeMap() {
    mapHelper.a(MapView::onResume)
  }

  fun pauseMap() {
    mapHelper.a(MapView::onPause)
  }

  fun destroyMap() {
    mapHelper.a(MapView::onDestroy)
  }

  fun notifyLowMemory() {
    mapHelper.a(MapView::onLowMemory)
  }

  @Keep
  fun isMapVisible(): Boolean = this::mapView.isInitialized && mapView.isVisible()
}
