/*
 * Editor-action handler that ignores the action id and key event, records "done" and saves the
 * address if changed.
 */
package orderaddress

import order.address.presenter.OrderAddressPresenter
import android.view.KeyEvent

internal class DoneKeyListener(private val presenter: OrderAddressPresenter) : Function2<Int?, KeyEvent?, Unit> {
    override fun invoke(actionId: Int?, event: KeyEvent?) {
        presenter.screenTracker.trackAction("done")
        presenter.saveIfChanged()
    }
}
