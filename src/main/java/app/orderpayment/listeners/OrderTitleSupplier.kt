/*
 * Builds the billing person's full address text and geocodes it, returning both. The coordinates
 * may be null. The presenter runs this on the io scheduler.
 */
package app.orderpayment.listeners

import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.ui.order.MapCoordinates

import app.delivery.OrderFormatter

import app.profile3.GeocodingHelper

class OrderTitleSupplier(private val order: Order) : () -> Pair<String, MapCoordinates?> {
    override fun invoke(): Pair<String, MapCoordinates?> {
        val orderTitle = OrderFormatter.getFullAddress(order.billingPerson)
        return Pair(orderTitle, GeocodingHelper.geocodeAddress(orderTitle))
    }
}
