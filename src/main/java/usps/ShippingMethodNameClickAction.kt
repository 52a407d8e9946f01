/*
 * Opens the field editor screen, prefilled with the shipping method name from the presenter state.
 */
package usps

import app.api.AnalyticsTracker
import app.screens.EditFieldScreenFactory

class ShippingMethodNameClickAction(private val presenter: ManageUspsPresenter) : () -> Unit {

    override fun invoke() {
        val shippingMethodName = presenter.state.shippingMethodName
        AnalyticsTracker.navigator().navigate(EditFieldScreenFactory(shippingMethodName))
    }
}
