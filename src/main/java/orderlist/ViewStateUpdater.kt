/*
 * Rechecks the orders list's view state each time it is invoked.
 */
package orderlist

class ViewStateUpdater(private val presenter: OrdersListPresenter) : () -> Unit {
    override fun invoke() {
        presenter.updateViewState()
    }
}
