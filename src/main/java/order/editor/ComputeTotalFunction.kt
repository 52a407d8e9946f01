/*
 * Returns a state copy whose shippingData.shippingCost is set to taxRate through
 * WithTotalFunction; nothing else changes.
 */
package order.editor

internal class ComputeTotalFunction(
    private val pricing: CheckoutReducer,
    private val taxRate: Double,
) : (OrderEditorState) -> OrderEditorState  {
    override fun invoke(state: OrderEditorState): OrderEditorState {
        val reducer = WithTotalFunction(taxRate)
        return state.copy(shippingData = reducer(state.shippingData))
    }
}
