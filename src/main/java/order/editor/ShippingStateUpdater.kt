/*
 * Returns a copy of the view state whose shipping address coordinates come from the given action.
 */
package order.editor

class ShippingStateUpdater(
    private val updateOrderAddressCoordinates: CheckoutAction.UpdateOrderAddressCoordinates
) : (ViewState) -> ViewState {
    override fun invoke(state: ViewState) = state.copy(
        shippingAddressCoordinates = updateOrderAddressCoordinates.mapCoordinates
    )
}
