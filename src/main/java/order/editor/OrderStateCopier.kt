/*
 * Copies a PriceState, replacing its discount with the UpdateDiscount value and setting
 * discountChangedByUser to forceRefresh. All other fields carry over unchanged.
 */
package order.editor

internal class OrderStateCopier(
    private val state: CheckoutAction.UpdateDiscount,
    private val forceRefresh: Boolean
) : Function1<PriceState, PriceState> {

    override fun invoke(oldState: PriceState): PriceState = oldState.copy(
            discount = state.value,
            discountChangedByUser = forceRefresh,
        )

}
