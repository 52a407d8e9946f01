package app.modal

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.analytics.ScreenType
import bundles.BundleBuilder
import com.ecwid.android.ui.scanner.ordertracking.OrderTrackingScannerFragment
import navigation.FragmentScreen

/**
 * The scanner that reads an order's tracking number, opened from the order's tracking screen ([sourceScreen], its
 * analytics source): [orderNumber] names the order in its title and [shippingMethod] is the order's. The number comes
 * back through the activity's scanner result.
 */
class ModalEvent(
    private val sourceScreen: ScreenType,
    private val orderNumber: String?,
    private val shippingMethod: String?,
) : FragmentScreen {

    override fun createFragment(factory: FragmentFactory): Fragment {
        val fragment: Fragment = OrderTrackingScannerFragment()
        fragment.arguments = BundleBuilder.build(
            "order_number" to orderNumber,
            "shipping_method" to shippingMethod,
            "source_screen" to sourceScreen.name,
        )
        return fragment
    }
}
