/*
 * Shows the attached fragment's content and disables its switch; does nothing if detached.
 */
package app.shipping

class ClearShippingAction(private val presenter: ShippingPresenter) :
    Function0<Unit> {
    override fun invoke() {
        presenter.fragment?.showContent()
        presenter.fragment?.setSwitchEnabled(false)
    }
}
