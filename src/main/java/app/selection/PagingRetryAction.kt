package app.selection

import order.select.presenter.OrderSelectPresenter

/**
 * The order picker's list changed (a load merged, the controller's change callback): the pull-to-refresh spinner stops.
 * A reload here would merge again and call back again, without end, the rows rebuilt many times a second.
 */
class PagingRetryAction(private val presenter: OrderSelectPresenter) : () -> Unit {
    override fun invoke() {
        presenter.view?.swipeRefresh?.isRefreshing = false
    }
}
