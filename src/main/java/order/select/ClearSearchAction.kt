/*
 * Clears the view's search field if a view is attached, then resets the pager's search parameters
 * to null.
 */
package order.select

import order.select.presenter.OrderSelectPresenter

internal class ClearSearchAction(
    private val receiver: OrderSelectPresenter,
) : () -> Unit {
    override fun invoke() {
        receiver.view?.run { cardListWidget.clearSearch() }
        receiver.pager.setSearchParams(null)
    }
}
