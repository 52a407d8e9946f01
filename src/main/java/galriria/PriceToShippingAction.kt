/*
 * Maps an amount, unchanged, to a CheckoutEvent.ShippingCostChanged event and returns it.
 */
package galriria

import order.editor.CheckoutEvent

object PriceToShippingAction : (Double) -> CheckoutEvent {
    override fun invoke(amount: Double): CheckoutEvent {
        return CheckoutEvent.ShippingCostChanged(amount)
    }
}
