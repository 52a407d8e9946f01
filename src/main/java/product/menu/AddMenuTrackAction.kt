/*
 * When invoked, opens the wholesale price details screen for the dialog's product through the
 * modal router, then dismisses the dialog; without a dialog nothing happens.
 */
package product.menu

import app.api.AnalyticsTracker
import app.modal2.NavigatorType
import app.screens.WholesalePriceDetailsScreen

internal class AddMenuTrackAction(val state: ProductMenuState): () -> Unit {

    override fun invoke() {
        val dialog = state.dialog
        dialog?.let {
            AnalyticsTracker.getRouter(NavigatorType.MODAL).navigateTo(WholesalePriceDetailsScreen(null, dialog.argumentProductId))
        }
        dialog?.dismiss()
    }
}
