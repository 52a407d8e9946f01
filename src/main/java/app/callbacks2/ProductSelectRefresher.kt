/*
 * Wraps the presenter's placeholder refresh as a no-argument function value.
 */
package app.callbacks2

class ProductSelectRefresher(private val presenter: ProductSelectPresenter) : () -> Unit {
    override fun invoke() {
        presenter.updatePlaceholders()
    }
}
