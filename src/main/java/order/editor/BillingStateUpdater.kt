/*
 * Returns a copy of the view state whose billing address coordinates come from the given action.
 */
package order.editor

class BillingStateUpdater(
    private val updateOrderAddressCoordinates: CheckoutAction.UpdateOrderAddressCoordinates
) : (ViewState) -> ViewState {
    override fun invoke(state: ViewState) = state.copy(
        billingAddressCoordinates = updateOrderAddressCoordinates.mapCoordinates
    )
}
