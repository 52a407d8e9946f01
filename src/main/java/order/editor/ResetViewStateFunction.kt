/*
 * Copies only isShippingExpanded from the action, which must be a SetShippingExpanded because
 * invoke casts it.
 */
package order.editor

internal class ResetViewStateFunction(private val state: CheckoutAction) : (ViewState) -> ViewState {
    override fun invoke(input: ViewState): ViewState {
        return input.copy(
            isShippingExpanded = (state as CheckoutAction.SetShippingExpanded).isExpanded
        )
    }
}
