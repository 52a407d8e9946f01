package order.editor

import com.ecwid.android.orders.model.events.OrderAddress

/**
 * Lambda for updating shipping data with a new shipping address.
 */
class AddressStateUpdater(
    private val address: OrderAddress
) : (ShippingData) -> ShippingData {
    /**
     * Replaces only the shipping address. The billing address lives in payment data.
     */
    override fun invoke(order: ShippingData) = order.copy(
        shippingAddress = address
    )
}
