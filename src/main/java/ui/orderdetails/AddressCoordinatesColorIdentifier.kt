package ui.orderdetails

import app.delivery.OrderFormatter
import app.profile3.GeocodingHelper
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.ui.order.MapCoordinates
import java.util.concurrent.Callable

/**
 * The order's shipping address as text, and the map coordinates that it geocodes to (null when it finds none).
 * Geocodes on the calling thread, so the presenter runs it on the io scheduler.
 */
class AddressCoordinatesColorIdentifier(private val order: Order) : Callable<Pair<String, MapCoordinates?>> {
    override fun call(): Pair<String, MapCoordinates?> {
        val address = OrderFormatter.getFullAddress(order.shippingPerson)
        return Pair(address, GeocodingHelper.geocodeAddress(address))
    }
}
