/*
 * Maps an amount, unchanged, to a CheckoutEvent.TaxesChanged event and returns it.
 */
package galriria

import order.editor.CheckoutEvent

object PriceToTaxAction : (Double) -> CheckoutEvent {
    override fun invoke(amount: Double): CheckoutEvent {
        return CheckoutEvent.TaxesChanged(amount)
    }
}
