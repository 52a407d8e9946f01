/*
 * Copies ShippingData with pickupDateTime taken from the held SetPickupDateTime action, leaving
 * other fields unchanged.
 */
package order.editor

class WithOrderIdMapper(
    val orderId: CheckoutAction.SetPickupDateTime
) : Function1<ShippingData, ShippingData> {
    override fun invoke(it: ShippingData): ShippingData {
        return it.copy(pickupDateTime = orderId.pickupDateTime)
    }
}
