package app.notifications

import app.api.AnalyticsTracker
import app.screens.BusinessInfoScreenFactory
import app.screens.ShippingSetupWebScreen
import app.strings.StringResources
import app.ui.window.UiMessages
import usps.UspsAddController

/**
 * What the shipping wizard does for the user when a USPS step can't go on: tells of a failed add,
 * or opens the editor that fixes it.
 */
class ErrorNotifier {

    /** A failed USPS add: the name conflict that the controller holds, or any other failure. */
    fun showError() {
        if (UspsAddController.uspsError == UspsAddController.UspsAddError.NAME_ALREADY_EXISTS) {
            UiMessages.showMessage(StringResources.shipping_wizard_manage_usps_shipping_method_name_already_exists)
        } else {
            UiMessages.showError()
        }
    }

    /** The company address, which USPS needs in full. */
    fun openAddressEditor() {
        AnalyticsTracker.navigator().navigate(BusinessInfoScreenFactory())
    }

    /** The store's shipping and pickup settings. */
    fun openEditor() {
        AnalyticsTracker.navigator().navigate(ShippingSetupWebScreen())
    }
}
