/*
 * Geocodes an address string on the calling thread and dispatches the coordinates as an
 * UpdateOrderAddressCoordinates action tagged with the address type; a null result dispatches
 * nothing.
 */
package order.editor

import orderaddress.OrderAddressType
import mvi.ErrorContext
import app.profile3.GeocodingHelper

class ResolveCoordinatesAction(
    private val address: String,
    private val addressType: OrderAddressType,
    private val actions: ErrorContext<Action2, OrderErrorResult>
) : () -> Unit {
    override fun invoke() {
        val coordinates = GeocodingHelper.geocodeAddress(address)
        if (coordinates !== null) {
            val action = CheckoutAction.UpdateOrderAddressCoordinates(coordinates, addressType)
            actions.onAction(action)
        }
    }
}
