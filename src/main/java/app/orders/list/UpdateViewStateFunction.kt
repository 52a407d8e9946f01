/*
 * Exposes the presenter's updateViewState as a no-argument function value.
 */
package app.orders.list

internal class UpdateViewStateFunction(private val presenter: OrdersListPresenter) : () -> Unit {
    override fun invoke() {
        presenter.updateViewState()
    }
}
