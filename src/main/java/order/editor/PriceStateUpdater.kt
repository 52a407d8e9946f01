/*
 * Copies payment data, replacing only the payment method with the action's value.
 */
package order.editor

class PriceStateUpdater(
    private val updateMap: CheckoutAction.UpdatePaymentMethod
) : (PaymentData) -> PaymentData {
    override fun invoke(order: PaymentData) = order.copy(
        paymentMethod = updateMap.value
    )
}
