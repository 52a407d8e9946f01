/*
 * Writes the given address into PriceState's billingAddress field and leaves every other field
 * unchanged.
 */
package order.editor

import com.ecwid.android.orders.model.events.OrderAddress

class ShippingAddressReducer(
    private val address: OrderAddress
) : (PriceState) -> PriceState {
    override fun invoke(state: PriceState): PriceState {
        return state.copy(billingAddress = address)
    }
}
