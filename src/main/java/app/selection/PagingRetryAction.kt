package app.selection

import order.select.presenter.OrderSelectPresenter

/** Retry of the order picker's list: loads the orders again. */
class PagingRetryAction(private val presenter: OrderSelectPresenter) : () -> Unit {
    override fun invoke() {
        presenter.listController.refresh()
    }
}
