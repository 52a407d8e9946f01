/*
 * Immutable shipping section values: tracking number, method, cost, handling fee, address and the
 * shipping-required flag.
 */
package galriria

import com.ecwid.android.orders.model.events.OrderAddress

data class ShippingSectionState(
    val trackingNumber: String,
    val shippingMethod: String,
    val shippingCost: Double,
    val handlingFee: Double,
    val shippingAddress: OrderAddress,
    val isOrderShippingRequired: Boolean,
)
