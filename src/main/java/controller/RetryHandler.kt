package controller

import app.cartslist.PrileRaController

/** Retries the abandoned carts list after a failed page load ([kind] is the screen's case number, 0). */
class RetryHandler(private val presenter: PrileRaController, private val kind: Int) : () -> Unit {
    override fun invoke() = presenter.pagedList.refresh()
}
