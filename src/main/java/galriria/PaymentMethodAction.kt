/*
 * Wraps a string, unchanged, as a CheckoutEvent.ShippingMethodChanged event and returns it.
 */
package galriria

import order.editor.CheckoutEvent

object PaymentMethodAction : (String) -> CheckoutEvent {
    override fun invoke(method: String): CheckoutEvent {
        return CheckoutEvent.ShippingMethodChanged(method)
    }
}
