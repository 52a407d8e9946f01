/*
 * Immutable payment part of the editor state; defaults give a blank method, zero amounts, an empty
 * billing address and no custom surcharges.
 */
package order.editor

import app.orders.model.CustomSurcharge
import com.ecwid.android.data.address.objects.Location
import com.ecwid.android.orders.model.events.OrderAddress

data class PaymentData(
    val paymentMethod: String = "",
    val taxes: Double = 0.0,
    val discount: Double = 0.0,
    val discountChangedByUser: Boolean = false,
    val billingAddress: OrderAddress = OrderAddress("", Location.Factory.empty(), ""),
    val customSurcharges: List<CustomSurcharge> = emptyList(),
)
