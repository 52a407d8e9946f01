package orderaddress

import app.api.AnalyticsTracker
import order.address.presenter.OrderAddressPresenter

internal class AddressSaveAction(private val presenter: OrderAddressPresenter) : () -> Unit {

    override fun invoke() {
        presenter.screenTracker.flush()

        val fragment = presenter.orderAddressView
        // Saves only when the view is attached and its card editor is visible. Otherwise it
        // leaves the screen instead.
        val hasEditor = fragment != null && fragment.cardWidget.isEditorVisible

        if (hasEditor) {
            presenter.saveIfChanged()
        } else {
            AnalyticsTracker.flush()
        }
    }
}
