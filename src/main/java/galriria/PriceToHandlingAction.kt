/*
 * Maps an amount, unchanged, to a CheckoutEvent.HandlingFeeChanged event and returns it.
 */
package galriria

import order.editor.CheckoutEvent

object PriceToHandlingAction : (Double) -> CheckoutEvent {
    override fun invoke(amount: Double): CheckoutEvent {
        return CheckoutEvent.HandlingFeeChanged(amount)
    }
}
