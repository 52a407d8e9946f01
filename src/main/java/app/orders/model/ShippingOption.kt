/*
 * Describes a shipping option: method, carrier, rate, transit time, pickup details and fulfillment
 * type.
 */
package app.orders.model

data class ShippingOption(
    val shippingMethodName: String?,
    @JvmField val shippingRate: Double?,
    val estimatedTransitTime: String?,
    val shippingCarrierName: String?,
    val isPickup: Boolean?,
    val pickupInstruction: String?,
    val fulfillmentType: String?
)
