/*
 * Forwards each invocation to the presenter's onRetry as a plain () -> Unit callback.
 */
package app.product.files

class PresenterRetryRef(private val presenter: ProductFilesPresenter) : () -> Unit {
    override fun invoke() {
        presenter.onRetry()
    }
}
