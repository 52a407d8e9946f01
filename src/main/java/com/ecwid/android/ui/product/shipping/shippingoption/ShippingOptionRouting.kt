package com.ecwid.android.ui.product.shipping.shippingoption

import app.api.AnalyticsTracker
import app.modal2.NavigatorType

/** The router of the shipping-option screen: its activity's navigator is registered under [routerName]. */
object ShippingOptionRouting {
    private const val NAME = "product_shipping_option"

    val routerName: String = NavigatorType.MODAL.getName(NAME)

    fun router(): AnalyticsTracker.DialogTracker = AnalyticsTracker.navigator(NavigatorType.MODAL, NAME)
}
