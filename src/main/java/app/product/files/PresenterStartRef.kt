/*
 * Forwards each invocation to the presenter's onStart as a plain () -> Unit callback.
 */
package app.product.files

class PresenterStartRef(private val presenter: ProductFilesPresenter) : () -> Unit {
    override fun invoke() {
        presenter.onStart()
    }
}
