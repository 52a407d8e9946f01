package orderdetails

import android.view.View
import app.api.AnalyticsTracker
import app.modal2.NavigatorType
import app.screens.OrderTrackingScreenFactory
import com.ecwid.android.ui.order.details.view.OrderDetailsFragment

/** The ship-order button: asks for the tracking number of the shipment that ships the order. */
class ShipOrderClickListener(private val fragment: OrderDetailsFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val orderId = fragment.presenter.order?.orderId ?: return
        AnalyticsTracker.navigator(NavigatorType.MODAL).navigateTo(OrderTrackingScreenFactory(orderId, true))
    }
}
