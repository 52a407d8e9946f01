/*
 * Records a "done" action on the address screen, then saves the address if it changed.
 */
package orderaddress

import order.address.presenter.OrderAddressPresenter

internal class DoneAction(private val presenter: OrderAddressPresenter) : () -> Unit {

    override fun invoke() {
        presenter.screenTracker.trackAction("done")
        presenter.saveIfChanged()
    }
}
