/*
 * Forwards each invoked ProductFile to the presenter's shareFile as a plain function value.
 */
package app.product.files

import app.product.model.ProductFile

class PresenterItemRef(private val presenter: ProductFilesPresenter) : (ProductFile) -> Unit {
    override fun invoke(p1: ProductFile) {
        presenter.shareFile(p1)
    }
}
