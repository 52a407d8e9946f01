package productselect

import app.callbacks2.ProductSelectPresenter

/** The product picker's custom item row: kind 0 opens the custom item form; other kinds do nothing. */
class ProductSelectCallback(
    private val presenter: ProductSelectPresenter,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 0) presenter.navigator.showModal()
    }
}
