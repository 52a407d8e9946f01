/*
 * Maps an amount, unchanged, to a CheckoutEvent.DiscountChanged event and returns it.
 */
package galriria

import order.editor.CheckoutEvent

object PriceToDiscountAction : (Double) -> CheckoutEvent {
    override fun invoke(amount: Double): CheckoutEvent {
        return CheckoutEvent.DiscountChanged(amount)
    }
}
