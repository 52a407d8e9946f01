/*
 * Holds an order's shipping inputs: tracking, method, pickup, cost, handling fee, address and
 * selected option. The defaults describe an empty form, with blank strings, zero amounts, an empty
 * address and a null date and option.
 */
package order.editor

import app.orders.model.ShippingOption2
import com.ecwid.android.data.address.objects.Location
import com.ecwid.android.orders.model.events.OrderAddress
import java.util.Date

data class ShippingData(
    val trackingNumber: String = "",
    val isTrackingNumberAddedFromScanner: Boolean = false,
    val shippingMethod: String = "",
    val pickupAvailable: Boolean = false,
    val pickupDateTime: Date? = null,
    val shippingCost: Double = 0.0,
    val shippingCostChangedByUser: Boolean = false,
    val handlingFee: Double = 0.0,
    val handlingFeeName: String = "",
    val handlingFeeChangedByUser: Boolean = false,
    val shippingAddress: OrderAddress = OrderAddress("", Location.empty(), ""),
    val shippingOption: ShippingOption2? = null
)
