/*
 * Opens the modal screen for editing the current USPS shipping method. It does nothing while the
 * state holds no method or the method has no id.
 */
package usps

import app.api.AnalyticsTracker
import app.modal2.NavigatorType
import app.screens.EditUspsShippingScreenFactory

class AdvancedSettingsAction(private val presenter: ManageUspsPresenter) : () -> Unit {

    override fun invoke() {
        val shippingMethod = presenter.state.uspsShippingMethod
        val methodId = shippingMethod?.id ?: return
        AnalyticsTracker.navigator(NavigatorType.MODAL)
            .navigate(EditUspsShippingScreenFactory(methodId))
    }
}
