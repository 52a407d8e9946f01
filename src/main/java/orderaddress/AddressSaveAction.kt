package orderaddress

import order.address.presenter.OrderAddressPresenter

internal class AddressSaveAction(private val presenter: OrderAddressPresenter) : () -> Unit {

    override fun invoke() {
        presenter.screenTracker.flush()

        val fragment = presenter.orderAddressView
        // Saves only when the view is attached and its card editor is visible. Otherwise it
        // flushes the bootstrap view instead.
        val hasEditor = fragment != null && fragment.cardWidget.isEditorVisible()

        if (hasEditor) {
            presenter.saveIfChanged()
        } else {
            presenter.bootstrapView.flush()
        }
    }
}
