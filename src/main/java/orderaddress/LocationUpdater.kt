/*
 * Writes edited text into the street of the state address's location.
 */
package orderaddress

import order.address.presenter.OrderAddressPresenter

internal class LocationUpdater(private val presenter: OrderAddressPresenter) : Function1<String?, Unit> {
    override fun invoke(value: String?) {
        val state = presenter.state
        val address = state.address
        val previous = address.location
        // When the location is null it stays null, and the value is dropped.
        val updated = address.copy(location = previous?.copy(street = value))
        state.address = updated
    }
}
