/*
 * Forwards each invocation to the presenter's onStop as a plain () -> Unit callback.
 */
package app.product.files

class PresenterStopRef(private val presenter: ProductFilesPresenter) : () -> Unit {
    override fun invoke() {
        presenter.onStop()
    }
}
