/*
 * Opens the business info screen through the default navigator, like EditCompanyAddressAction.
 */
package usps

import app.api.AnalyticsTracker
import app.screens.BusinessInfoScreenFactory

class EditCompanyAddressCellAction(private val presenter: ManageUspsPresenter) : () -> Unit {

    override fun invoke() {
        AnalyticsTracker.navigator().navigate(BusinessInfoScreenFactory())
    }
}
