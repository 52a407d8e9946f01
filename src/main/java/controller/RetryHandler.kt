package controller

import app.cartslist.AbandonedCartsController

/**
 * The abandoned carts list's change callback ([kind] is the screen's case number, 0): the paged list calls it each
 * time its pages change, so it only ends the screen's pull-to-refresh; loading again from here would load forever.
 */
class RetryHandler(private val presenter: AbandonedCartsController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        presenter.view?.hideRefreshing()
    }
}
