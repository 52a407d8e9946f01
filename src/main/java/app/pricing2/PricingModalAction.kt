/*
 * Closes the presenter's price editor, then opens the wholesale price details screen as a modal
 * for the fragment's product; without a fragment, only the editor closes.
 */
package app.pricing2

import app.screens.WholesalePriceDetailsScreen
import app.api.AnalyticsTracker
import app.modal2.NavigatorType

class PricingModalAction(host: ProductPricingPresenter) : () -> Unit {
    private val presenter = host

    override fun invoke() {
        presenter.dismissInput()

        val fragment = presenter.pricingFragment ?: return
        val productId = fragment.argumentProductId
        AnalyticsTracker.navigator(NavigatorType.MODAL).navigateTo(WholesalePriceDetailsScreen(null, productId))
    }
}
