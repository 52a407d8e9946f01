/*
 * Writes edited text into the name of the state's address by replacing the address with a changed
 * copy.
 */
package orderaddress

import order.address.presenter.OrderAddressPresenter

internal class StreetUpdater(private val presenter: OrderAddressPresenter) : Function1<String?, Unit> {
    override fun invoke(value: String?) {
        val state = presenter.state
        val previous = state.address
        val updated = previous.copy(name = value)
        state.address = updated
    }
}
