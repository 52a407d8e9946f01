/*
 * Wraps a string, unchanged, as a CheckoutEvent.PaymentMethodChanged event and returns it.
 */
package galriria

import order.editor.CheckoutEvent

object CustomSurchargeNameAction : (String) -> CheckoutEvent {
    override fun invoke(name: String): CheckoutEvent {
        return CheckoutEvent.PaymentMethodChanged(name)
    }
}
