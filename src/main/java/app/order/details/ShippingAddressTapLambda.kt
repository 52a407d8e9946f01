/*
 * Reacts to a tap on the shipping address. When the presenter's order has a shipping person, it
 * sends a shipping address event through the modal navigator's tracker and then logs a global
 * analytics event. Otherwise it does nothing.
 */
package app.order.details

import app.analytics.Analytics2
import app.api.AnalyticsTracker
import di4.ShippingAddressEvent
import app.modal2.NavigatorType
import com.ecwid.android.ui.order.details.view.OrderDetailsFragment

class ShippingAddressTapLambda(private val fragment: OrderDetailsFragment) : () -> Unit {
    override fun invoke() {
        val presenter = fragment.presenter
        val shippingAddress = presenter.order?.order?.shippingPerson
        if (shippingAddress != null) {
            // Directions are offered only when the fulfillment type is exactly "DELIVERY", and a
            // missing shipping option gives false.
            AnalyticsTracker.forNavigator(NavigatorType.MODAL).send(ShippingAddressEvent(
                    address = shippingAddress,
                    location = presenter.mapCoordinates,
                    shouldShowDirection = "DELIVERY" == presenter.order!!.order!!.shippingOption?.fulfillmentType))
            Analytics2.trackGlobalEvent("shipping_address_map_tapped", )
        }
    }
}
