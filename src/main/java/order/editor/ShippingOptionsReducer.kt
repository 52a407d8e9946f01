/*
 * Replaces PriceState's custom surcharge list with the given list and leaves every other field
 * unchanged.
 */
package order.editor

import app.orders.model.CustomSurcharge

class ShippingOptionsReducer(
    private val options: List<CustomSurcharge>
) : (PriceState) -> PriceState {
    override fun invoke(state: PriceState): PriceState {
        return state.copy(customSurcharges = options)
    }
}
