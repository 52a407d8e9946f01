package app.product.stock

import android.view.View
import app.api.AnalyticsTracker
import app.navigation.StateSelectScreen
import order.address.presenter.OrderAddressPresenter

/** The region dropdown of the order address editor: opens the choice of regions of the address's country. */
class DropdownClickListener(private val presenter: OrderAddressPresenter, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Without a country there are no regions to choose from.
        val countryCode = presenter.state.draft.location?.countryCode ?: return
        AnalyticsTracker.router().navigateTo(StateSelectScreen(countryCode))
    }
}
