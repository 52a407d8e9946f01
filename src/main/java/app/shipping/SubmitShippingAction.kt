/*
 * Delegates to the presenter's save, which handles a detached fragment.
 */
package app.shipping

class SubmitShippingAction(private val presenter: ShippingPresenter) :
    Function0<Unit> {
    override fun invoke() {
        presenter.saveShippingOptions()
    }
}
