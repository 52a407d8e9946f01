package com.ecwid.android.ui.scanner.ordertracking

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.analytics.ScreenType
import bundles.BundleBuilder
import navigation.FragmentScreen

/**
 * The scanner that reads an order's tracking number, opened from the order's tracking screen: [orderNumber] names
 * the order in its title and [shippingMethod] is the order's. The number comes back through the activity's
 * scanner result.
 */
class OrderTrackingScannerScreen(private val orderNumber: String?, private val shippingMethod: String?) : FragmentScreen {

    override fun createFragment(factory: FragmentFactory): Fragment {
        val fragment: Fragment = OrderTrackingScannerFragment()
        fragment.arguments = BundleBuilder.build(
            "order_number" to orderNumber,
            "shipping_method" to shippingMethod,
            "source_screen" to ScreenType.ORDER.name,
        )
        return fragment
    }
}
