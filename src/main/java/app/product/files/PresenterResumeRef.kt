/*
 * Forwards each invocation to the presenter's onResume as a plain () -> Unit callback.
 */
package app.product.files

class PresenterResumeRef(private val presenter: ProductFilesPresenter) : () -> Unit {
    override fun invoke() {
        presenter.onResume()
    }
}
