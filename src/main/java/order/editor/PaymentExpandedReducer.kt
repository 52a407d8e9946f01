/*
 * Copies the state, taking isPaymentExpanded from the action, which must be a SetPaymentExpanded
 * or the cast fails.
 */
package order.editor

class PaymentExpandedReducer(val action: CheckoutAction) : Function1<OrderState, OrderState> {
    override fun invoke(state: OrderState): OrderState {
        return state.copy(isPaymentExpanded = (action as CheckoutAction.SetPaymentExpanded).isExpanded)
    }
}
